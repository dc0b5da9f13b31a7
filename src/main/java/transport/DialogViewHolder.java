package transport;

import android.view.View;

/**
 * The views of one screen or dialog, found in its root by the caller and kept here in the order
 * given (first .. ninth). kind says which screen they belong to; kinds 1 (the saved profiles list), 2 (a dosha screen) and 4
 * (the phone-number dialog) also name their views.
 */
public final class DialogViewHolder {
    public final View root;
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;

    // kind 2: the dosha screen
    public final Object syncer;
    public final Object title;
    public final Object subtitle;
    public final Object detail;
    public final Object actionButton;
    public final Object nameText;
    public final Object statusText;
    public final Object priceText;
    public final Object ratingText;
    // the same screen's two body texts, as the dosha result fills them
    public final Object conclusionText;
    public final Object descriptionText;

    // kind 4: the phone-number dialog
    public final Object cancelView;
    public final Object confirmView;
    public final Object backView;
    public final Object inputLayout;
    public final Object inputField;
    public final Object titleView;
    public final Object countryView;
    public final Object flagView;
    public final Object countryCodeView;
    // the same two views as the country list task names them
    public final Object flagImage;
    public final Object countryCodeText;

    // kind 1: the saved profiles list: its profile text (first; the adapter restyles it as the
    // selected tab), no-network layout (third) and add text (seventh), as its click listener reads them
    public final Object submitText;
    public final Object selectedTab;
    public final Object loadingLayout;
    public final Object contentText;

    public DialogViewHolder(View root, Object first, Object second, Object third, Object fourth, Object fifth,
                            Object sixth, Object seventh, Object eighth, Object ninth, int kind) {
        this.root = root;
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        boolean dosha = kind == 2;
        this.syncer = dosha ? first : null;
        this.title = dosha ? second : null;
        this.subtitle = dosha ? third : null;
        this.detail = dosha ? fourth : null;
        this.actionButton = dosha ? fifth : null;
        this.nameText = dosha ? sixth : null;
        this.statusText = dosha ? seventh : null;
        this.priceText = dosha ? eighth : null;
        this.ratingText = dosha ? ninth : null;
        this.conclusionText = priceText;
        this.descriptionText = ratingText;
        boolean phone = kind == 4;
        this.cancelView = phone ? first : null;
        this.confirmView = phone ? second : null;
        this.backView = phone ? third : null;
        this.inputLayout = phone ? fourth : null;
        this.inputField = phone ? fifth : null;
        this.titleView = phone ? sixth : null;
        this.countryView = phone ? seventh : null;
        this.flagView = phone ? eighth : null;
        this.countryCodeView = phone ? ninth : null;
        this.flagImage = flagView;
        this.countryCodeText = countryCodeView;

        boolean profiles = kind == 1;
        this.submitText = profiles ? first : null;
        this.selectedTab = submitText;
        this.loadingLayout = profiles ? third : null;
        this.contentText = profiles ? seventh : null;
    }
}
