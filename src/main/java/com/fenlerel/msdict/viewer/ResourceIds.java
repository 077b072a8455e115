/*
 * Literal integer resource ids that code can pass to resource lookups. Because they are fixed
 * values, each stays correct only while the packaged resources keep the same ids.
 */
package com.fenlerel.msdict.viewer;

public final class ResourceIds
{
	public final static int popup_search_results = 	2131296262;
	public final static int multi_pane_layout =		2131296263;
	public final static int abs__action_bar_embed_tabs = 2131296256;
	public final static int abs__split_action_bar_is_narrow = 2131296257;
	public final static int abs__action_bar_expanded_action_views_exclusive = 2131296258;
	public final static int abs__config_showMenuShortcutsWhenKeyboardPresent = 2131296259;
	public final static int abs__config_actionMenuItemAllCaps = 2131296260;
	public final static int abs__config_allowActionMenuItemTextWithIcon = 2131296261;
}
