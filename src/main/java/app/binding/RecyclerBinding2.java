/*
 * Binds a RelativeLayout-rooted list screen. inflate looks up the list, empty text and footer
 * directly and builds an ApmConfigHandler from views inside the included panel. It passes all of
 * them to the constructor, which only stores them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import apm.config.ApmConfigHandler;
import com.telvavia.phone.advice.R;

public final class RecyclerBinding2 implements ViewBinding {
  public final RelativeLayout rootLayout;

  public final RecyclerView itemList;

  public final ApmConfigHandler includedPanel;

  public final TextView emptyText;

  public final LinearLayout footerLayout;

  public RecyclerBinding2(RelativeLayout rootLayout, RecyclerView itemList,
      ApmConfigHandler includedPanel, TextView emptyText,
      LinearLayout footerLayout) {
    this.rootLayout = rootLayout;
    this.itemList = itemList;
    this.includedPanel = includedPanel;
    this.emptyText = emptyText;
    this.footerLayout = footerLayout;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates tarot_recycler_panel; its title panel is wrapped as the tarot screens read it: holder
   * the back button, store the title, executor the icon.
   */
  public static RecyclerBinding2 inflate(LayoutInflater inflater) {
    // The cast requires the layout's root to be a RelativeLayout; inflating with no parent leaves
    // the view detached.
    RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.tarot_recycler_panel, null, false);
    // No lookup here is checked: without an includedPanel view, panel is null and the next call
    // throws NullPointerException, while the other missing ids just pass null to the constructor.
    View panel = root.findViewById(R.id.includedPanel);
    ApmConfigHandler includedPanel = new ApmConfigHandler(panel, panel.findViewById(R.id.backButton),
        null, panel.findViewById(R.id.toolbarIcon), panel.findViewById(R.id.toolbarTitle), 9);
    return new RecyclerBinding2(root, root.findViewById(R.id.itemList), includedPanel,
        root.findViewById(R.id.emptyText), root.findViewById(R.id.footerLayout));
  }

}
