/*
 * Binds the password requirements card to a PasswordFieldModel, showing a green tick or an orange
 * cross at the start of five labels, each driven by one ObservableBoolean in the model. Dirty bits
 * 1 to 32 stand for the model (local field 0) and its five booleans (local fields 1 to 5), and bit
 * 64 stands for invalidateAll(). setViewModel() and onFieldChange() set these bits, and
 * executeBindings() reads and clears them, re-registers each affected boolean and redraws only the
 * labels whose mask hits a set bit.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.registration.model.PasswordFieldModel;

public class PasswordRequirementsBinding extends InfoCardBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * -1 marks every bit dirty until the constructor's invalidateAll() replaces it with 64.
    */
   public long mDirtyFlags = -1L;

   static {
      // Only the heading label is found by id; mapBindings fills the other slots from the layout's
      // binding tags, and the count 7 covers the root, the five rule labels and the heading.
      sViewsWithIds.put(R.id.tvPwdMustHaveLabel, 6);
   }

   public PasswordRequirementsBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
   }

   private PasswordRequirementsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 6 is the number of observed local fields: the model (0) and its five booleans (1 to
      // 5), matching onFieldChange's cases.
      super(bindingComponent, root, 6, (ConstraintLayout) bindings[0], (Label) bindings[1], (Label) bindings[4],
            (Label) bindings[6], (Label) bindings[5], (Label) bindings[3], (Label) bindings[2]);
      rootLayout.setTag(null);
      firstLabel.setTag(null);
      secondLabel.setTag(null);
      thirdLabel.setTag(null);
      fourthLabel.setTag(null);
      fifthLabel.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }
      // viewModel is read once, after the flags are cleared; a setViewModel() call made later sets
      // bit 1 again and triggers another pass.
      PasswordFieldModel model = viewModel;
      Drawable specialCharsIcon = null;
      Drawable numbersIcon;
      Drawable usernameIcon;
      Drawable lengthIcon;
      Drawable caseIcon;
      // 0x7f covers bits 1 to 64. If none of them is set, every icon stays null and no label
      // changes, because each label's mask below lies inside 0x7f.
      if ((0x7fL & dirtyFlags) != 0L) {
         // 0x43 is 1 (model) | 2 (hasNumbers) | 64 (invalidateAll). For example, flags of 4, where
         // only the username rule changed, give 4 & 0x43 = 0, so the numbers icon on secondLabel
         // is not recomputed.
         long numbersDirty = dirtyFlags & 0x43L;
         boolean hasSpecialChars = false;
         if (numbersDirty != 0L) {
            ObservableBoolean hasNumbers;
            if (model != null) {
               hasNumbers = model.hasNumbers;
            } else {
               hasNumbers = null;
            }
            // Re-registering field 1 moves the listener to the current model's boolean, so a
            // replaced model's boolean no longer reaches this binding; passing null removes the
            // registration.
            updateRegistration(1, hasNumbers);
            boolean checked;
            if (hasNumbers != null) {
               checked = hasNumbers.get();
            } else {
               // A null model or a null boolean counts as an unmet rule and shows the cross.
               checked = false;
            }
            if (numbersDirty != 0L) {
               // Records which branch was taken in bits above 0x7f; none of the label masks tested
               // below includes these bits.
               dirtyFlags |= checked ? 16384L : 8192L;
            }
            Context context = secondLabel.getContext();
            numbersIcon = checked ? AppCompatResources.getDrawable(context, R.drawable.ic_green_tick)
                  : AppCompatResources.getDrawable(context, R.drawable.ic_orange_cross);
         } else {
            numbersIcon = null;
         }
         // 0x45 is 1 | 4 | 64: a new model, a change to mustNotContainUsernamePwd (field 2) or a
         // full invalidate redraws thirdLabel.
         long usernameDirty = dirtyFlags & 0x45L;
         if (usernameDirty != 0L) {
            ObservableBoolean mustNotContainUsernamePwd;
            if (model != null) {
               mustNotContainUsernamePwd = model.mustNotContainUsernamePwd;
            } else {
               mustNotContainUsernamePwd = null;
            }
            updateRegistration(2, mustNotContainUsernamePwd);
            boolean checked;
            if (mustNotContainUsernamePwd != null) {
               checked = mustNotContainUsernamePwd.get();
            } else {
               checked = false;
            }
            if (usernameDirty != 0L) {
               dirtyFlags |= checked ? 1024L : 512L;
            }
            Context context = thirdLabel.getContext();
            usernameIcon = checked ? AppCompatResources.getDrawable(context, R.drawable.ic_green_tick)
                  : AppCompatResources.getDrawable(context, R.drawable.ic_orange_cross);
         } else {
            usernameIcon = null;
         }
         // 0x49 is 1 | 8 | 64: the hasLengthGreater8 rule (field 3) drives firstLabel.
         long lengthDirty = dirtyFlags & 0x49L;
         if (lengthDirty != 0L) {
            ObservableBoolean hasLengthGreater8;
            if (model != null) {
               hasLengthGreater8 = model.hasLengthGreater8;
            } else {
               hasLengthGreater8 = null;
            }
            updateRegistration(3, hasLengthGreater8);
            boolean checked;
            if (hasLengthGreater8 != null) {
               checked = hasLengthGreater8.get();
            } else {
               checked = false;
            }
            if (lengthDirty != 0L) {
               dirtyFlags |= checked ? 256L : 128L;
            }
            Context context = firstLabel.getContext();
            lengthIcon = checked ? AppCompatResources.getDrawable(context, R.drawable.ic_green_tick)
                  : AppCompatResources.getDrawable(context, R.drawable.ic_orange_cross);
         } else {
            lengthIcon = null;
         }
         // 0x51 is 1 | 16 | 64: the hasUpperLowerCase rule (field 4) drives fifthLabel.
         long caseDirty = dirtyFlags & 0x51L;
         if (caseDirty != 0L) {
            ObservableBoolean hasUpperLowerCase;
            if (model != null) {
               hasUpperLowerCase = model.hasUpperLowerCase;
            } else {
               hasUpperLowerCase = null;
            }
            updateRegistration(4, hasUpperLowerCase);
            boolean checked;
            if (hasUpperLowerCase != null) {
               checked = hasUpperLowerCase.get();
            } else {
               checked = false;
            }
            if (caseDirty != 0L) {
               dirtyFlags |= checked ? 4096L : 2048L;
            }
            caseIcon = checked ? AppCompatResources.getDrawable(fifthLabel.getContext(), R.drawable.ic_green_tick)
                  : AppCompatResources.getDrawable(fifthLabel.getContext(), R.drawable.ic_orange_cross);
         } else {
            caseIcon = null;
         }
         // 0x61 is 1 | 32 | 64: the hasSpecialChars rule (field 5) drives fourthLabel.
         // hasSpecialChars starts false above, so a null model or null boolean shows the cross.
         long specialCharsDirty = dirtyFlags & 0x61L;
         if (specialCharsDirty != 0L) {
            ObservableBoolean specialChars;
            if (model != null) {
               specialChars = model.hasSpecialChars;
            } else {
               specialChars = null;
            }
            updateRegistration(5, specialChars);
            if (specialChars != null) {
               hasSpecialChars = specialChars.get();
            }
            if (specialCharsDirty != 0L) {
               dirtyFlags |= hasSpecialChars ? 65536L : 32768L;
            }
            Context context = fourthLabel.getContext();
            specialCharsIcon = hasSpecialChars ? AppCompatResources.getDrawable(context, R.drawable.ic_green_tick)
                  : AppCompatResources.getDrawable(context, R.drawable.ic_orange_cross);
         }
      } else {
         // These nulls are never applied to a label: this branch runs only when no bit inside 0x7f
         // is set, and every label mask below lies inside 0x7f.
         specialCharsIcon = null;
         numbersIcon = null;
         caseIcon = null;
         usernameIcon = null;
         lengthIcon = null;
      }

      // Each label is updated only when its own mask hits, so a change to one rule redraws one
      // label, while bit 1 (new model) or bit 64 (invalidateAll) redraws all five.
      if ((dirtyFlags & 0x49L) != 0L) {
         TextViewBindingAdapter.setDrawableStart(firstLabel, lengthIcon);
      }

      if ((0x43L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setDrawableStart(secondLabel, numbersIcon);
      }

      if ((0x45L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setDrawableStart(thirdLabel, usernameIcon);
      }

      if ((0x61L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setDrawableStart(fourthLabel, specialCharsIcon);
      }

      if ((dirtyFlags & 0x51L) != 0L) {
         TextViewBindingAdapter.setDrawableStart(fifthLabel, caseIcon);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // 64 is inside every label mask, so the next pass recomputes all five icons and
         // re-registers all five booleans, even with no model set.
         mDirtyFlags = 64L;
      }
      requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field N sets bit 1 << N: 0 is the model, 1 hasNumbers, 2 mustNotContainUsernamePwd,
      // 3 hasLengthGreater8, 4 hasUpperLowerCase and 5 hasSpecialChars, matching the
      // updateRegistration ids in executeBindings(). Only fieldId 0, a whole-object change, is
      // handled, and any other id is ignored.
      switch (localFieldId) {
      case 0:
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            mDirtyFlags |= 1L;
         }
         return true;
      case 1:
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            mDirtyFlags |= 2L;
         }
         return true;
      case 2:
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            mDirtyFlags |= 4L;
         }
         return true;
      case 3:
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            mDirtyFlags |= 8L;
         }
         return true;
      case 4:
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            mDirtyFlags |= 16L;
         }
         return true;
      case 5:
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            mDirtyFlags |= 32L;
         }
         return true;
      default:
         return false;
      }
   }

   @Override
   public void setViewModel(PasswordFieldModel viewModel) {
      // Registering the model as local field 0 means a whole-model change also sets bit 1. Bit 1
      // is inside every label mask, so the next pass reads all five booleans from the current
      // model.
      updateRegistration(0, viewModel);
      this.viewModel = viewModel;
      synchronized (this) {
         mDirtyFlags |= 1L;
      }
      notifyPropertyChanged(11);
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Every id is refused here, so the model can only be supplied through setViewModel().
      return false;
   }
}
