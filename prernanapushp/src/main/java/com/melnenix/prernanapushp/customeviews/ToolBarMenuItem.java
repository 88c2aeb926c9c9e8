/*
 * Provides an action-bar view that shows a three-dot icon and, when tapped, opens a popup list of
 * menu entries beneath itself. A click on the icon toggles isIconified through the
 * CollapsibleActionView callbacks. Expanding asks the listener to close any other popup, builds a
 * fresh PopupWindow and anchors it as a drop-down; collapsing dismisses it. Picking an entry
 * reports its name to the listener and dismisses the popup, and any dismissal resets the iconified
 * flag. A listener must be set before the first expand, because expanding and item clicks call it
 * directly.
 */
package com.melnenix.prernanapushp.customeviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.view.CollapsibleActionView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melnenix.prernanapushp.R;
import com.melnenix.prernanapushp.adapter.HomeMenuListAdapter;
import com.melnenix.prernanapushp.beans.HomeMenuListVo;

import java.util.ArrayList;
import java.util.List;

public class ToolBarMenuItem extends LinearLayout implements CollapsibleActionView {
    private OnListMenuSelectListener onListMenuSelectListner;

    public static final String TAG = ToolBarMenuItem.class.getSimpleName();
    /**
     * True while only the icon is shown. The expand and collapse callbacks set it, and the popup's
     * dismiss listener resets it.
     */
    private boolean isIconified = true;
    private LinearLayout mIconifiedLayout;
    /**
     * The popup from the latest expand; each expand replaces it with a new instance.
     */
    private PopupWindow popupWindow;
    /**
     * Pixel height of the action bar, filled in when the icon is built; it stays 0 if the theme
     * attribute did not resolve.
     */
    int mActionBarHeight = 0;

    public ToolBarMenuItem(Context context) {
        super(context);
        init(null, 0);
    }

    public ToolBarMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ToolBarMenuItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * attrs and defStyle are not read; setup only builds the icon layout and shows it.
     */
    private void init(AttributeSet attrs, int defStyle) {
        setOrientation(VERTICAL);
        createIconifiedLayout();
        setIconifiedByDefault();

    }

    public void setOnMenuClickListener(OnListMenuSelectListener listner) {
        onListMenuSelectListner = listner;
    }

    /**
     * Clears all children and puts the icon layout back, marking the view collapsed. It does not
     * dismiss a popup that is already open.
     */
    public void setIconifiedByDefault() {
        isIconified = true;
        removeAllViews();
        addView(mIconifiedLayout);
    }

    /**
     * Creates the "iconified" used to display the three-dot when the item is
     * shown on the action bar.
     *
     */
    private void createIconifiedLayout() {
        mIconifiedLayout = new LinearLayout(getContext());
        mIconifiedLayout.setOrientation(LinearLayout.VERTICAL);
        ImageView iv = getImageView(R.drawable.menu_three_dot);
        iv.setContentDescription(getResources().getString(R.string.menu));
        mIconifiedLayout.addView(iv);
        // Each click toggles the state: collapsed opens the popup, and expanded closes it.
        mIconifiedLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isIconified) {
                    onActionViewExpanded();
                } else {
                    onActionViewCollapsed();
                }

            }
        });
    }

    private ImageView getImageView(int imageResource) {

        // The bar height sizes the icon so the tap target fills the bar vertically.
        mActionBarHeight = getActionBarHeight();

        Log.v(TAG, "actionBarHeight===>" + mActionBarHeight);

        ImageView imageIcon = new LabelledImageView(getContext());

        imageIcon.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mActionBarHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : mActionBarHeight));
        // Padding and margins are raw pixels, not dp, so they do not scale with screen density.
        imageIcon.setPadding(15, 0, 15, 0);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mActionBarHeight);
        lp.setMargins(15, 0, 15, 0);
        imageIcon.setImageResource(imageResource);
        imageIcon.setLayoutParams(lp);
        return imageIcon;
    }

    /**
     * Resolves the theme's actionBarSize to pixels. On API 11 and above the framework attribute is
     * used, and 0 is kept if it is missing; older versions read the app-level attribute. Example:
     * a 56dp bar at density 3.0 gives 168 px.
     */
    public int getActionBarHeight() {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources()
                        .getDisplayMetrics());
            }
        } else {
            getContext().getTheme().resolveAttribute(R.attr.actionBarSize, tv, true);
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources()
                    .getDisplayMetrics());

        }
        return actionBarHeight;
    }

    @Override
    public void onActionViewExpanded() {
        isIconified = false;
        updateVisibility();
    }

    @Override
    public void onActionViewCollapsed() {
        Log.v(TAG, "onActionViewCollapsed()    ===     " + isIconified);
        isIconified = true;
        updateVisibility();
    }

    /**
     * Collapsed dismisses the current popup. Expanded first asks the listener to close other
     * popups, then builds a new window and anchors it below this view.
     */
    private void updateVisibility() {
        Log.v(TAG, "updateVisibility()    ===     " + isIconified);
        if (isIconified) {
            popupWindow.dismiss();
        } else {
            onListMenuSelectListner.closePopUpWindow();
            popupWindow = popupDisplay();
            // Only API 11 to 18 get a vertical offset equal to the action bar padding dimension;
            // other versions drop down with no offset.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                    popupWindow.showAsDropDown(this);
                } else {
                    popupWindow
                            .showAsDropDown(
                                    this,
                                    0,
                                    (int) getContext()
                                            .getResources()
                                            .getDimension(
                                                    R.dimen.abc_action_bar_default_padding_material));
                }

            } else {
                popupWindow.showAsDropDown(this);
            }

        }

    }

    /**
     * Implemented by the host, which receives the chosen entry's display name and is asked to
     * close its other popups before this one opens.
     */
    public interface OnListMenuSelectListener {
        public void OnListMenuItemClick(String selectedItem);

        public void closePopUpWindow();
    }

    /**
     * Builds a new popup on each call: it inflates the menu layout, fills the list from the fixed
     * entries and wires item clicks to the listener.
     */
    public PopupWindow popupDisplay() {

        final PopupWindow popupWindow = new PopupWindow(getContext());

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.home_menu, null);
        ListView listview = (ListView) view.findViewById(R.id.home_menu_listview);
        final List<HomeMenuListVo> listvo = new ArrayList<HomeMenuListVo>();

        listvo.addAll(getLoginUserHomeMenuItems());
        HomeMenuListAdapter adpter = new HomeMenuListAdapter(getContext(), listvo);
        listview.setAdapter(adpter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener receives the literal menu name, such as "Settings", so handlers
                // must match on these strings.
                onListMenuSelectListner.OnListMenuItemClick(listvo.get(position).getMenuName());
                popupWindow.dismiss();
            }
        });

        // some other visual settings

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#70000000")));

        DisplayMetrics mMetrics = getContext().getResources().getDisplayMetrics();

        // The popup takes half the screen width; for example, 1080 px wide gives 540.
        int popUpWidth = (mMetrics.widthPixels * 50) / 100;

        // Focusable, together with the background drawable, lets the popup close on the back key
        // or an outside tap.
        popupWindow.setFocusable(true);
        popupWindow.setWidth(popUpWidth);
        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setClippingEnabled(true);
        // Keeps the flag in step however the popup closes (item pick, back key or outside tap), so
        // the next icon click expands again instead of collapsing.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isIconified = true;
            }
        });
        return popupWindow;
    }

    /**
     * Two fixed entries in display order. Their names are the strings later passed to
     * OnListMenuItemClick.
     */
    private List<HomeMenuListVo> getLoginUserHomeMenuItems() {
        List<HomeMenuListVo> listvo = new ArrayList<HomeMenuListVo>();

        HomeMenuListVo menuItemvo = new HomeMenuListVo();
        menuItemvo.setMenuIcon(R.drawable.ic_setting_grey_48dp);
        menuItemvo.setMenuName("Settings");
        listvo.add(menuItemvo);
        HomeMenuListVo menuItemvo1 = new HomeMenuListVo();
        menuItemvo1.setMenuIcon(R.drawable.ic_moreapp_grey);
        menuItemvo1.setMenuName("More Free Apps");
        listvo.add(menuItemvo1);
        return listvo;

    }

}
