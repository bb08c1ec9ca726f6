// Stand-in for the Millennial Media SDK's ad request: it carries nothing, as nothing is fetched.
package com.millennialmedia.android;

public class MMRequest {
}
