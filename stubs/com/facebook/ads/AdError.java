// Stand-in for the Facebook Audience Network SDK (not served here): why an ad failed.
package com.facebook.ads;

/**
 * No code or message here, unlike the SDK's AdError.
 */
public class AdError {
}
