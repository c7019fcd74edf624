/*
 * Concrete MyAdListener subclass with no overrides; every callback keeps its inherited behaviour.
 */
package app.ui.actions;

import com.zalrorio.lite.listener.MyAdListener;

public final class EmptyDelegate extends MyAdListener {
}
