package app.ui.holder;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instabug.featuresrequest.ui.custom.ReviewPopupBinding;
import com.instabug.library.util.BitmapUtils;
import com.telvavia.phone.advice.R;

/**
 * A bundle of up to three objects (primary, secondary, tertiary) whose meaning depends on who
 * built it: a request's uri, headers and body; a screen's root, action and message views; a
 * component's collaborators. Built through bindCardLayout or inflateBinding it is a view binding
 * (a toolbar's title and back control, or the matchmaking grid with its toolbar). Built with kind
 * 5 it is the callback that puts a fetched bitmap into its image view (secondary).
 */
public final class ViewHolderBundle implements ViewBinding, BitmapUtils.OnBitmapReady {
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object preferencesProvider;
    // The bundle of a crash-metadata request: the debouncer (a TaskDebouncer) its sends go through.
    public Object debouncer;
    public final boolean flag;

    /** The bound root view, when this is a view binding. */
    public View root;
    public RecyclerView chartList;
    public ReviewPopupBinding includedtoolbar;
    /** A bound toolbar's title, under each name its screens read it by. */
    public View titleView;
    public View toolbarTitle;
    public View titleText;
    /** A bound toolbar's back control, under each name its screens read it by. */
    public View backButton;
    public View backImage;
    public View backIcon;

    /** A network manager and the provider of the context its preferences are read with. */
    public ViewHolderBundle(Object primary, Object preferencesProvider) {
        this(0, primary, null, null, false);
        this.preferencesProvider = preferencesProvider;
    }

    public ViewHolderBundle(Object primary, Object secondary, Object tertiary) {
        this(1, primary, secondary, tertiary, false);
    }

    /** A screen's root with two of its views. */
    public ViewHolderBundle(Object root, Object secondary, Object tertiary, int kind) {
        this(kind, root, secondary, tertiary, false);
        if (root instanceof View) {
            this.root = (View) root;
        }
    }

    public ViewHolderBundle(int kind, Object primary, Object secondary, Object tertiary, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.flag = flag;
    }

    /** Binds a toolbar include: its title (titleView) and back control (backButton). */
    public static ViewHolderBundle bindCardLayout(View toolbar) {
        ViewHolderBundle binding = new ViewHolderBundle(2, toolbar, null, null, false);
        binding.root = toolbar;
        View title = toolbar.findViewById(R.id.titleView);
        View back = toolbar.findViewById(R.id.backButton);
        if (title == null || back == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + toolbar.getResources().getResourceName(title == null ? R.id.titleView : R.id.backButton));
        }
        binding.titleView = binding.toolbarTitle = binding.titleText = title;
        binding.backButton = binding.backImage = binding.backIcon = back;
        return binding;
    }

    /** Inflates the matchmaking grid screen: its toolbar (includedtoolbar) and chartList. */
    public static ViewHolderBundle inflateBinding(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.matchmaking_user_profile_details, null, false);
        ViewHolderBundle binding = new ViewHolderBundle(3, root, null, null, false);
        binding.root = root;
        binding.includedtoolbar = ReviewPopupBinding.bind(root.findViewById(R.id.includedtoolbar));
        binding.chartList = root.findViewById(R.id.chartList);
        return binding;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (kind == 5 && secondary instanceof ImageView && bitmap != null) {
            ((ImageView) secondary).setImageBitmap(bitmap);
        }
    }

    @Override
    public void onBitmapFailedToLoad() {
        // The placeholder image stays.
    }
}
