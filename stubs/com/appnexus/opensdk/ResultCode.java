// Stand-in for the AppNexus SDK's result code type, which AdViewListener names.
package com.appnexus.opensdk;

public enum ResultCode {
}
