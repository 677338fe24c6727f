/*
 * Binds the contact-consent settings screen. It includes an email section (ButtonLabelBinding) and
 * a phone section (PhoneNumberBindingBase) and also holds switches, labels, a progress bar and a
 * save button. The private constructor passes the mapped views to ToggleSettingsBinding and
 * registers both sections as contained bindings. invalidateAll, executeBindings and
 * hasPendingBindings always cover the parent flags and then both sections. onFieldChange records a
 * section's change as bit 0x1 or 0x2, and invalidateAll uses bit 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.Switch;
import com.philips.sleepmapper.root.R;

public class ContactConsentBinding extends ToggleSettingsBinding {

    /**
     * Eleven slots match the count passed to mapBindings. The includes are keyed on slot 0, the
     * root, and placed in slots 2 and 3.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);

    static {
        includedLayouts.setIncludes(0, new String[]{"include_email_consent", "include_phone_consent"}, new int[]{2, 3}, new int[]{R.layout.include_email_consent, R.layout.include_phone_consent});
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The plain ids take the remaining slots: 1 for the toolbar include and 4 to 10 for the
        // rest.
        viewIdMap.put(R.id.lyt_toolbar_generic_id, 1);
        viewIdMap.put(R.id.consent_contact_desc, 4);
        viewIdMap.put(R.id.progress_circular, 5);
        viewIdMap.put(R.id.label_contact_email_consent, 6);
        viewIdMap.put(R.id.consent_contact_email_switch, 7);
        viewIdMap.put(R.id.label_contact_text_consent, 8);
        viewIdMap.put(R.id.consent_contact_text_switch, 9);
        viewIdMap.put(R.id.save_button, 10);
    }

    /**
     * -1 marks all bits dirty until the constructor's invalidateAll sets 0x4.
     */
    public long dirtyFlags = -1L;

    public ContactConsentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view0) {
        this(bindingComponent, view0, ViewDataBinding.mapBindings(bindingComponent, view0, 11, includedLayouts, viewIdMap));
    }

    private ContactConsentBinding(DataBindingComponent bindingComponent, View view0, Object[] bindings) {
        // The local field count of 2 matches the two field ids that onFieldChange routes. The
        // toolbar slot comes back as a plain View and is bound here, or null is passed when that
        // slot is empty.
        super(bindingComponent, view0, 2,
                (Label) bindings[4],
                (Switch) bindings[7],
                (Switch) bindings[9],
                (ButtonLabelBinding) bindings[2], (PhoneNumberBindingBase) bindings[3], (Label) bindings[6], (Label) bindings[8],
                bindings[1] == null ? null : ToolbarBinding.bind((View) bindings[1]),
                (ProgressBar) bindings[5],
                (Button) bindings[10]);
        // Both sections are attached without a null check, so mapBindings must have found both
        // includes.
        setContainedBinding(super.firstSection);
        setContainedBinding(super.secondSection);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view0.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Only the flags are cleared above. The sections then run their own pending bindings,
        // email first, then phone.
        executeBindingsOn(super.firstSection);
        executeBindingsOn(super.secondSection);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the email section and 1 the phone section; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeFirstSection((ButtonLabelBinding) object, fieldId);
            case 1:
                return onChangeSecondSection((PhoneNumberBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFirstSection(ButtonLabelBinding firstSection, int fieldId) {
        // Only a whole-object change (BR._all) counts. For example, a change with BR._all sets 0x1
        // and returns true, while any other field id returns false and leaves the flags unchanged.
        if (fieldId == com.philips.sleepmapper.root.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondSection(PhoneNumberBindingBase secondSection, int fieldId) {
        // This mirrors the email handler but sets bit 0x2 for the phone section.
        if (fieldId == com.philips.sleepmapper.root.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        // Short-circuits: the phone section is asked only when the email section has nothing
        // pending.
        return (super.firstSection.hasPendingBindings())
                || (super.secondSection.hasPendingBindings());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Both sections are invalidated before requestRebind, so one rebind pass covers the parent
        // and both sections.
        super.firstSection.invalidateAll();
        super.secondSection.invalidateAll();
        requestRebind();
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
