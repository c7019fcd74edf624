package app.ui.actions;

import app.ui2.AdCallback;

/**
 * An AdCallback with no overrides. It uses only inherited behaviour.
 */
public final class EmptyDelegate extends AdCallback {
}
