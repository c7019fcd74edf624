/*
 * Concrete subclass of FilterListener that adds no members and overrides nothing.
 */
package app.ui.actions;

import ui.reorder.FilterListener;

public final class EmptyAppBase extends FilterListener {
}
