/* Stand-in for the legacy AdMob SDK: a request for an ad, with no ad server behind it. */
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
	}
}
