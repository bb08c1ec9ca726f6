// Stand-in for the AppNexus SDK's displayable ad type, which AdViewListener names.
package com.appnexus.opensdk;

interface Displayable {
}
