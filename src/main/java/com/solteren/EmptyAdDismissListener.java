/*
 * An AdDismissListener with no behaviour, since the interface declares no methods.
 */
package com.solteren;

public final class EmptyAdDismissListener implements MyApplication.AdDismissListener {
}
