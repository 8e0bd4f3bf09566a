// Stand-in for the Facebook Audience Network SDK (stubs/): no ad is fetched or drawn.
package com.facebook.ads;

public class AdError {
}
