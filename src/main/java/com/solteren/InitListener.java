/*
 * Listener passed to MobileAds.initialize in MyApplication.onCreate. Its a() method does nothing.
 */
package com.solteren;

public final class InitListener implements l3.b_2 {
    @Override
    public final void a() {
    }
}
