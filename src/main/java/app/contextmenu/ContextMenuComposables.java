/*
 * Holds one shared composable lambda whose body is the ContextMenuDivider singleton.
 */
package app.contextmenu;

import lambdas.ComposableLambda;

public abstract class ContextMenuComposables {
    public static final ComposableLambda contextMenuContent = new ComposableLambda(ContextMenuDivider.INSTANCE, false, -355168742);
}
