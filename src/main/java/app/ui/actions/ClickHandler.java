/*
 * One click listener serves several screens; it picks its action from the kind given at
 * construction and casts the stored activity to the screen that kind expects. Kind 0 opens this
 * app's details page in system settings. Kind 1 applies the current image's filter again in the
 * filter screen and refreshes the affected pager items. Kind 2 opens the policy screen and closes
 * a popup, and every other kind just opens the policy screen. If the activity does not match the
 * screen for kinds 0 to 2, the cast throws ClassCastException.
 */
package app.ui.actions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrorio.lite.ui.PermissionActivity;
import com.zalrorio.lite.ui.PrivacyPolicyActivity;
import com.zalrorio.lite.ui.filterscreen.FilterScreen;
import com.zalrorio.lite.ui.myfiles.MyFilesActivity;

import model.ImageItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    /**
     * Each case reads a static constant of its screen into an unused local and then checks the
     * activity is non-null before acting.
     */
    @Override
    public final void onClick(View this_apply) {
        switch (this.kind) {
            case 0:
                PermissionActivity this$0 = (PermissionActivity) this.activity;
                int i = PermissionActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI built from this app's own package name points the settings
                // details screen at this app.
                intent.setData(Uri.fromParts("package", this$0.getPackageName(), null));

                try {
                    // If the start fails, the error is printed and swallowed, so the click has no
                    // visible effect.
                    this$0.startActivity(intent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            case 1:
                FilterScreen this$02 = (FilterScreen) this.activity;
                int i2 = FilterScreen.DEFAULT_RESULT;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                CompoundButton compoundButton = this$02.cbApplyAll;
                if (compoundButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cbApplyAll");
                    throw null;
                }
                // While the checkbox is unchecked, the click changes nothing.
                if (compoundButton.isChecked()) {
                    ArrayList<ImageItem> arrayList = this$02.mImagesPath;
                    if (arrayList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mImagesPath");
                        throw null;
                    }
                    // currentPosition must be a valid index into mImagesPath, or get throws.
                    ImageItem currentImage = arrayList.get(this$02.currentPosition);
                    Intrinsics.checkNotNullExpressionValue(currentImage, "mImagesPath[currentPosition]");
                    // The current image's filter type becomes the screen's current filter.
                    // defaultFilterValue is raised by one and written back into the same image, so
                    // every click stores a larger value: 3 becomes 4, then 5.
                    this$02.currentFilter = currentImage.filterType;
                    this$02.defaultFilterValue++;
                    ArrayList<ImageItem> arrayList2 = this$02.mImagesPath;
                    if (arrayList2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mImagesPath");
                        throw null;
                    }
                    arrayList2.get(this$02.currentPosition).filterValue = this$02.defaultFilterValue;
                    this$02.selectedSource = currentImage.source;
                    RecyclerView.Adapter adapter = this$02.imagesAdapter;
                    if (adapter != null) {
                        // A null adapter only skips this refresh.
                        adapter.notifyItemChanged(this$02.currentPosition);
                    }
                    ArrayList<ImageItem> arrayList3 = this$02.mImagesPath;
                    if (arrayList3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mImagesPath");
                        throw null;
                    }
                    // Refresh the neighbouring pages as well.
                    if (arrayList3.size() > 1) {
                        int position = this$02.currentPosition;
                        // With 5 items: position 0 refreshes item 1, position 2 refreshes items 1
                        // and 3, and position 4 refreshes item 3. A single-item list refreshes no
                        // neighbour.
                        if (position == 0) {
                            RecyclerView.Adapter nextAdapter = this$02.imagesAdapter;
                            if (nextAdapter != null) {
                                nextAdapter.notifyItemChanged(position + 1);
                            }
                        } else {
                            ArrayList<ImageItem> arrayList4 = this$02.mImagesPath;
                            if (arrayList4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mImagesPath");
                                throw null;
                            }
                            RecyclerView.Adapter neighbourAdapter;
                            int neighbour;
                            if (position < arrayList4.size() - 1) {
                                RecyclerView.Adapter previousAdapter = this$02.imagesAdapter;
                                if (previousAdapter != null) {
                                    previousAdapter.notifyItemChanged(this$02.currentPosition - 1);
                                }
                                neighbourAdapter = this$02.imagesAdapter;
                                if (neighbourAdapter == null) {
                                    // Returning here leaves onClick with the same effect as the
                                    // break, because nothing follows the switch.
                                    return;
                                }
                                neighbour = this$02.currentPosition + 1;
                            } else {
                                neighbourAdapter = this$02.imagesAdapter;
                                if (neighbourAdapter == null) {
                                    return;
                                }
                                neighbour = this$02.currentPosition - 1;
                            }
                            neighbourAdapter.notifyItemChanged(neighbour);
                        }
                    }
                }
                break;
            case 2:
                MyFilesActivity this$03 = (MyFilesActivity) this.activity;
                int i3 = MyFilesActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intent intent2 = new Intent(this$03, PrivacyPolicyActivity.class);
                intent2.putExtra("isTerms", false);
                this$03.startActivity(intent2);
                // The popup is dismissed after the new screen is started, and checkNotNull throws
                // if no popup dialog was ever set.
                Dialog dialog = this$03.popupDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                break;
            default:
                // Any other kind opens the policy screen with isTerms false, on whatever activity
                // was given.
                Activity this_apply2 = this.activity;
                Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
                this_apply2.startActivity(new Intent(this_apply2, PrivacyPolicyActivity.class).putExtra("isTerms", false));
                break;
        }

    }

    /**
     * kind selects the branch in onClick. For kinds 0 to 2, activity must be of the matching
     * screen type.
     */
    public ClickHandler(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }
}
