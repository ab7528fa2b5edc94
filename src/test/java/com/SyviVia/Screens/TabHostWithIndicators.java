package com.SyviVia.Screens;

import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTabHost;

/**
 * Robolectric's TabHost keeps tabs as specs only; as on Android, this one also puts each tab's
 * indicator (icon and title) in the tab widget, a tap on it selects that tab, and selecting the
 * current tab again changes nothing. The tab screens style these indicators.
 */
@Implements(TabHost.class)
public class TabHostWithIndicators extends ShadowTabHost {

	@Implementation
	protected void addTab(TabHost.TabSpec spec) {
		super.addTab(spec);
		LinearLayout indicator = new LinearLayout(realView.getContext());
		ImageView icon = new ImageView(realView.getContext());
		icon.setId(android.R.id.icon);
		icon.setImageDrawable(shadowOf(spec).getIndicatorIcon());
		TextView title = new TextView(realView.getContext());
		title.setId(android.R.id.title);
		title.setText(shadowOf(spec).getIndicatorLabel());
		indicator.addView(icon);
		indicator.addView(title);
		// Read before addView, so this equals the new tab's index; for example, the third tab gets
		// 2.
		final int index = getTabWidget().getChildCount();
		getTabWidget().addView(indicator);
		// The click goes through this shadow's setCurrentTab, so tapping the current tab does
		// nothing.
		indicator.setOnClickListener(view -> setCurrentTab(index));
	}

	@Implementation
	protected void setCurrentTab(int index) {
		// Selecting the current tab again is skipped, so its change listeners do not run twice.
		if (index != getCurrentTab()) {
			super.setCurrentTab(index);
		}
	}
}
