// Stand-in for the consent SDK's error, which is not had here.
package com.google.android.ump;

/**
 * Empty; the SDK's FormError carries a code and message.
 */
public class FormError {
}
