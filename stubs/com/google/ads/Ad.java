/* Stand-in for the legacy AdMob SDK: what a banner and a full-screen ad both are. */
package com.google.ads;

public interface Ad {
}
