/*
 * Gives typed, final access to the audio output picker dialog: an overlay, a cancel text, and a
 * dot, an icon and a text for each of four outputs (bluetooth, phone, speaker and wired device).
 * inflate creates the layout without attaching it, adds it to the parent on request and passes it
 * to bind, which runs the private constructor. Each lookup goes through required, which throws
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for audio_devices_dialog.
 */
public final class AudioDevicesDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView bluetoothDot;

  @NonNull
  public final ImageView bluetoothIcon;

  @NonNull
  public final TextView bluetoothText;

  @NonNull
  public final ImageView phoneDot;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ImageView speakerDot;

  @NonNull
  public final ImageView speakerIcon;

  @NonNull
  public final TextView speakerText;

  @NonNull
  public final ImageView wiredDeviceDot;

  @NonNull
  public final ImageView wiredDeviceIcon;

  @NonNull
  public final TextView wiredDeviceText;

  /** The dimmed area around the device list, and the cancel action. */
  @NonNull
  public final View overlay;

  @NonNull
  public final TextView cancel;

  /**
   * Views are resolved once, in the order written. The overlay and cancel ids are checked first,
   * so a layout missing them fails before any device row is looked up.
   */
  private AudioDevicesDialogBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // The field names differ from the ids: overlay comes from audioDevicesOverlay and cancel from
    // audioDevicesCancel.
    this.overlay = required(root, R.id.audioDevicesOverlay);
    this.cancel = (TextView) required(root, R.id.audioDevicesCancel);
    // Each output needs all three views: the dot and icon as ImageViews and the label as a
    // TextView. A view of another class fails its cast with ClassCastException.
    this.bluetoothDot = (ImageView) required(root, R.id.bluetoothDot);
    this.bluetoothIcon = (ImageView) required(root, R.id.bluetoothIcon);
    this.bluetoothText = (TextView) required(root, R.id.bluetoothText);
    this.phoneDot = (ImageView) required(root, R.id.phoneDot);
    this.phoneIcon = (ImageView) required(root, R.id.phoneIcon);
    this.phoneText = (TextView) required(root, R.id.phoneText);
    this.speakerDot = (ImageView) required(root, R.id.speakerDot);
    this.speakerIcon = (ImageView) required(root, R.id.speakerIcon);
    this.speakerText = (TextView) required(root, R.id.speakerText);
    this.wiredDeviceDot = (ImageView) required(root, R.id.wiredDeviceDot);
    this.wiredDeviceIcon = (ImageView) required(root, R.id.wiredDeviceIcon);
    this.wiredDeviceText = (TextView) required(root, R.id.wiredDeviceText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout held since construction.
    return root;
  }

  @NonNull
  public static AudioDevicesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioDevicesDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the dialog root that the
    // constructor casts to FrameLayout.
    View root = inflater.inflate(R.layout.audio_devices_dialog, parent, false);
    if (attachToParent) {
      // Added only on request, so a caller passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated audio_devices_dialog; a missing view fails with its resource name. */
  @NonNull
  public static AudioDevicesDialogBinding bind(@NonNull View root) {
    return new AudioDevicesDialogBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Children are tried in index order, and each child's findViewById checks the child before
        // its descendants.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The message ends in the entry name, such as :id/speakerText for a missing speakerText.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
