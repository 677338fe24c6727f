/*
 * Binds a country's contact details to the labels of a contact screen: hours, email, support URL,
 * and primary and secondary numbers with their prefixes and postfixes. It also passes the country
 * and details models to an included card. Each setter stores its model, sets a dirty bit under the
 * lock and asks for a rebind. executeBindings() takes and clears the bits, reads the country only
 * when bit 2 or 8 is set, hides each label whose string is empty and shows the rest parsed as
 * HTML. The card is invalidated together with this binding and flushed at the end of every pass.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.support.model.CountryContactUiModel;
import app.support.model.DmeDetailsContactUiModel;

import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

public class ContactHcpInfoBinding extends SettingsBindingBase {
    /**
     * Slot 1 is the ConstraintLayout that holds the labels. It includes the contact_hcp_info_ui
     * layout in slot 12, and that slot becomes the base's settingsCard binding. The table size 23
     * covers slots 0 through 22.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions sit in slots 13 through 22, so mapBindings can
     * still place them in the array the private constructor casts.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 means the included card changed, 2 means the country model was set, 4 means the
     * details model was set, and 8 means invalidateAll() asked for a full rebind. The higher bits are set only
     * on the local copy inside executeBindings().
     */
    public long dirtyFlags;
    /** The labels the country's contact details are bound to, and their container. */
    public final ConstraintLayout root;
    public final Label firstLabel, secondLabel, label3, label4, label5, label6, label7, label9, label10, label11;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, new String[]{"contact_hcp_info_ui"}, new int[]{12}, new int[]{R.layout.contact_hcp_info_ui});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_circular, 13);
        sViewsWithIds.put(R.id.scrollViewParent, 14);
        sViewsWithIds.put(R.id.imgPhilipsIcon, 15);
        sViewsWithIds.put(R.id.respironics_inc, 16);
        sViewsWithIds.put(R.id.us_address_line1, 17);
        sViewsWithIds.put(R.id.us_address_line2, 18);
        sViewsWithIds.put(R.id.manufacturerSymbol, 19);
        sViewsWithIds.put(R.id.countrySymbol, 20);
        sViewsWithIds.put(R.id.rc_date, 21);
        sViewsWithIds.put(R.id.barrierUSSymbols, 22);
    }

    /**
     * mapBindings walks the inflated tree once and fills the slot array from the include table and
     * the id map. The private constructor then hands those slots to the base and to the fields.
     */
    public ContactHcpInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 23 must match the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ContactHcpInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, settingsCard, which onFieldChange() handles as field 0. The casts fix each
        // slot to a view type, so a slot moved in the tables above must be moved here too.
        super(bindingComponent, root, 1, (Label) bindings[10], (Barrier) bindings[22], (Label) bindings[3], (ContentBinding) bindings[12], (ConstraintLayout) bindings[1], (Label) bindings[11], (Label) bindings[2], (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[19], (Label) bindings[5], (Label) bindings[6], (Label) bindings[4], (ProgressBar) bindings[13], (Label) bindings[21], (Label) bindings[16], (ScrollView) bindings[14], (Label) bindings[8], (Label) bindings[9], (Label) bindings[7], (Label) bindings[17], (Label) bindings[18]);
        // The bound labels by their slots in the layout (slot N is labelN; slots 2 and 8 the first and second),
        // but label3 (the website) is slot 9, the base's label3 that the fragment underlines, and label9 is slot 3.
        this.root = (ConstraintLayout) bindings[1];
        this.firstLabel = (Label) bindings[2];
        this.label3 = (Label) bindings[9];
        this.label4 = (Label) bindings[4];
        this.label5 = (Label) bindings[5];
        this.label6 = (Label) bindings[6];
        this.label7 = (Label) bindings[7];
        this.secondLabel = (Label) bindings[8];
        this.label9 = (Label) bindings[3];
        this.label10 = (Label) bindings[10];
        this.label11 = (Label) bindings[11];
        // Everything is marked dirty until invalidateAll() below narrows the flags to the rebind bit.
        this.dirtyFlags = -1L;
        // Each bound view carries a layout tag that mapBindings used to find it. Clearing the tag
        // leaves it free now that the view is held in a field.
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        // Attaches the included binding to this one. executeBindings() runs it through executeBindingsOn on
        // every pass.
        setContainedBinding(this.settingsCard);
        this.root.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label5.setTag(null);
        this.label6.setTag(null);
        this.label7.setTag(null);
        this.label9.setTag(null);
        this.label10.setTag(null);
        this.label11.setTag(null);
        // Tagging the root with R.id.dataBinding lets this binding be found again from its root
        // view.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() uses settingsCard, so it must come after the base has set that field. It
        // leaves only bit 8, so the first pass binds every label and the card.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // sets its bit for the next pass, so its change is not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each model is read once, so the whole pass works from the same pair even if a setter
        // replaces one meanwhile.
        CountryContactUiModel country = this.deviceViewModel;
        DmeDetailsContactUiModel detailsContact = this.userViewModel;
        String availableHours = null;
        String contactEmail = null;
        String contactSupportUrl = null;
        String contactSupportUrlPrefix = null;
        String primaryContactNumber = null;
        String primaryContactNumberPrefix = null;
        String contactNumberPostfix = null;
        String secondaryContactNumber = null;
        String secondaryContactPrefix = null;
        String secondaryContactPostfix = null;
        boolean availableHoursIsEmpty = false;
        boolean contactEmailIsEmpty = false;
        boolean contactSupportUrlPrefixIsEmpty = false;
        boolean primaryContactNumberIsEmpty = false;
        boolean primaryContactNumberPrefixIsEmpty = false;
        boolean contactNumberPostfixIsEmpty = false;
        boolean secondaryContactNumberIsEmpty = false;
        boolean secondaryContactPrefixIsEmpty = false;
        boolean secondaryContactPostfixIsEmpty = false;
        int availableHoursVisibility = 0;
        int contactEmailVisibility = 0;
        int contactSupportUrlVisibility = 0;
        int contactSupportUrlPrefixVisibility = 0;
        int primaryContactNumberVisibility = 0;
        int primaryContactNumberPrefixVisibility = 0;
        int contactNumberPostfixVisibility = 0;
        int secondaryContactNumberVisibility = 0;
        int secondaryContactPrefixVisibility = 0;
        int secondaryContactPostfixVisibility = 0;
        float primaryContactNumberPaddingTop = 0.0f;
        float secondaryContactNumberPaddingTop = 0.0f;
        // Mask 10 is bit 2 (country set) or bit 8 (full rebind). A pass started only by bit 1 or
        // bit 4 skips all label work and leaves these locals at their defaults.
        if ((dirtyFlags & 10) != 0) {
            // With a null country every string stays null, so TextUtils.isEmpty() is true for
            // each. Every label below then ends up hidden with the EMPTY_TEXT string.
            if (country != null) {
                contactNumberPostfix = country.contactNumberPostfix;
                contactEmail = country.contactEmail;
                primaryContactNumber = country.primaryContactNumber;
                contactSupportUrlPrefix = country.contactSupportUrlPrefix;
                secondaryContactNumber = country.secondaryContactNumber;
                secondaryContactPostfix = country.secondaryContactPostfix;
                availableHours = country.availableHours;
                contactSupportUrl = country.contactSupportUrl;
                primaryContactNumberPrefix = country.primaryContactNumberPrefix;
                secondaryContactPrefix = country.secondaryContactPrefix;
            }
            contactNumberPostfixIsEmpty = TextUtils.isEmpty(contactNumberPostfix);
            contactEmailIsEmpty = TextUtils.isEmpty(contactEmail);
            primaryContactNumberIsEmpty = TextUtils.isEmpty(primaryContactNumber);
            contactSupportUrlPrefixIsEmpty = TextUtils.isEmpty(contactSupportUrlPrefix);
            secondaryContactNumberIsEmpty = TextUtils.isEmpty(secondaryContactNumber);
            secondaryContactPostfixIsEmpty = TextUtils.isEmpty(secondaryContactPostfix);
            availableHoursIsEmpty = TextUtils.isEmpty(availableHours);
            boolean contactSupportUrlIsEmpty = TextUtils.isEmpty(contactSupportUrl);
            primaryContactNumberPrefixIsEmpty = TextUtils.isEmpty(primaryContactNumberPrefix);
            secondaryContactPrefixIsEmpty = TextUtils.isEmpty(secondaryContactPrefix);
            // This repeated mask check always holds inside the outer block. Each empty or
            // non-empty branch ORs bits only into the local copy. Further down, one of those bits
            // per string (for example 16 for the primary number) decides whether Html.fromHtml()
            // runs.
            if ((dirtyFlags & 10) != 0) {
                if (contactNumberPostfixIsEmpty) {
                    dirtyFlags |= 8192;
                    dirtyFlags |= 8388608;
                } else {
                    dirtyFlags |= 4096;
                    dirtyFlags |= 4194304;
                }
            }
            if ((dirtyFlags & 10) != 0) {
                if (contactEmailIsEmpty) {
                    dirtyFlags |= 536870912;
                    dirtyFlags |= 2199023255552L;
                } else {
                    dirtyFlags |= 268435456;
                    dirtyFlags |= 1099511627776L;
                }
            }
            if ((dirtyFlags & 10) != 0) {
                if (primaryContactNumberIsEmpty) {
                    dirtyFlags |= 32;
                    dirtyFlags |= 134217728;
                } else {
                    dirtyFlags |= 16;
                    dirtyFlags |= 67108864;
                }
            }
            if ((dirtyFlags & 10) != 0) {
                if (contactSupportUrlPrefixIsEmpty) {
                    dirtyFlags |= 131072;
                    dirtyFlags |= 549755813888L;
                } else {
                    dirtyFlags |= 65536;
                    dirtyFlags |= 274877906944L;
                }
            }
            if ((dirtyFlags & 10) != 0) {
                if (secondaryContactNumberIsEmpty) {
                    dirtyFlags |= 128;
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 64;
                    dirtyFlags |= 256;
                }
            }
            if ((dirtyFlags & 10) != 0) {
                if (secondaryContactPostfixIsEmpty) {
                    dirtyFlags |= 2097152;
                    dirtyFlags |= 8796093022208L;
                } else {
                    dirtyFlags |= 1048576;
                    dirtyFlags |= 4398046511104L;
                }
            }
            if ((dirtyFlags & 10) != 0) {
                if (availableHoursIsEmpty) {
                    dirtyFlags |= 34359738368L;
                    dirtyFlags |= 35184372088832L;
                } else {
                    dirtyFlags |= 17179869184L;
                    dirtyFlags |= 17592186044416L;
                }
            }
            if ((dirtyFlags & 10) != 0) {
                if (contactSupportUrlIsEmpty) {
                    dirtyFlags |= 137438953472L;
                } else {
                    dirtyFlags |= 68719476736L;
                }
            }
            if ((dirtyFlags & 10) != 0) {
                if (primaryContactNumberPrefixIsEmpty) {
                    dirtyFlags |= 33554432;
                    dirtyFlags |= 2147483648L;
                    dirtyFlags |= 8589934592L;
                } else {
                    dirtyFlags |= 16777216;
                    dirtyFlags |= 1073741824;
                    dirtyFlags |= 4294967296L;
                }
            }
            if ((dirtyFlags & 10) != 0) {
                if (secondaryContactPrefixIsEmpty) {
                    dirtyFlags |= 2048;
                    dirtyFlags |= 32768;
                    dirtyFlags |= 524288;
                } else {
                    dirtyFlags |= 1024;
                    dirtyFlags |= 16384;
                    dirtyFlags |= 262144;
                }
            }
            // 8 is View.GONE, so an empty field takes no space in the layout instead of leaving a
            // blank line.
            contactNumberPostfixVisibility = contactNumberPostfixIsEmpty ? 8 : Label.VISIBLE;
            contactEmailVisibility = contactEmailIsEmpty ? 8 : Label.VISIBLE;
            primaryContactNumberVisibility = primaryContactNumberIsEmpty ? 8 : Label.VISIBLE;
            contactSupportUrlPrefixVisibility = contactSupportUrlPrefixIsEmpty ? 8 : Label.VISIBLE;
            secondaryContactNumberVisibility = secondaryContactNumberIsEmpty ? 8 : Label.VISIBLE;
            secondaryContactPostfixVisibility = secondaryContactPostfixIsEmpty ? 8 : Label.VISIBLE;
            availableHoursVisibility = availableHoursIsEmpty ? 8 : Label.VISIBLE;
            contactSupportUrlVisibility = contactSupportUrlIsEmpty ? 8 : Label.VISIBLE;
            primaryContactNumberPrefixVisibility = primaryContactNumberPrefixIsEmpty ? 8 : Label.VISIBLE;
            // The number label gets more top padding when there is no prefix line above it.
            primaryContactNumberPaddingTop = primaryContactNumberPrefixIsEmpty ? this.label5.getResources().getDimension(R.dimen.dp_16) : this.label5.getResources().getDimension(R.dimen.dp_2);
            // Example: a country with a secondaryContactPrefix makes secondaryContactPrefixIsEmpty
            // false. label9 then gets dp_2 of top padding and label11 shows the prefix. Without a
            // prefix, label9 gets dp_16 and label11 is hidden.
            secondaryContactNumberPaddingTop = secondaryContactPrefixIsEmpty ? this.label9.getResources().getDimension(R.dimen.dp_16) : this.label9.getResources().getDimension(R.dimen.dp_2);
            secondaryContactPrefixVisibility = secondaryContactPrefixIsEmpty ? 8 : Label.VISIBLE;
        }
        // Html.fromHtml() runs only for strings that were non-empty, because each gating bit is
        // set only in the non-empty branch. Example: a primaryContactNumber of "<b>123</b>" sets
        // bit 16 and is parsed to styled text. An empty one sets bit 32 instead, and this stays
        // null.
        CharSequence primaryContactNumberHtml = (dirtyFlags & 16) != 0 ? Html.fromHtml(primaryContactNumber) : null;
        Spanned availableHoursHtml = (dirtyFlags & 17592186044416L) != 0 ? Html.fromHtml(availableHours) : null;
        Spanned primaryContactNumberPrefixHtml = (dirtyFlags & 16777216) != 0 ? Html.fromHtml(primaryContactNumberPrefix) : null;
        CharSequence secondaryContactPrefixHtml = (dirtyFlags & 262144) != 0 ? Html.fromHtml(secondaryContactPrefix) : null;
        CharSequence secondaryContactNumberHtml = (dirtyFlags & 64) != 0 ? Html.fromHtml(secondaryContactNumber) : null;
        CharSequence contactEmailHtml = (dirtyFlags & 1099511627776L) != 0 ? Html.fromHtml(contactEmail) : null;
        Spanned contactNumberPostfixHtml = (dirtyFlags & 4194304) != 0 ? Html.fromHtml(contactNumberPostfix) : null;
        CharSequence contactSupportUrlPrefixHtml = (dirtyFlags & 274877906944L) != 0 ? Html.fromHtml(contactSupportUrlPrefix) : null;
        CharSequence secondaryContactPostfixHtml = (dirtyFlags & 1048576) != 0 ? Html.fromHtml(secondaryContactPostfix) : null;
        CharSequence primaryContactNumberText;
        CharSequence secondaryContactNumberText;
        CharSequence secondaryContactPrefixText;
        CharSequence secondaryContactPostfixText;
        CharSequence contactNumberPostfixText;
        CharSequence primaryContactNumberPrefixText;
        CharSequence contactSupportUrlPrefixText;
        CharSequence contactEmailText;
        CharSequence availableHoursText;
        // An empty value is replaced by the EMPTY_TEXT resource string rather than null, so a
        // hidden label still holds a defined text.
        if ((dirtyFlags & 10) != 0) {
            primaryContactNumberText = primaryContactNumberIsEmpty ? this.label5.getResources().getString(R.string.EMPTY_TEXT) : primaryContactNumberHtml;
            secondaryContactNumberText = secondaryContactNumberIsEmpty ? this.label9.getResources().getString(R.string.EMPTY_TEXT) : secondaryContactNumberHtml;
            secondaryContactPrefixText = secondaryContactPrefixIsEmpty ? this.label11.getResources().getString(R.string.EMPTY_TEXT) : secondaryContactPrefixHtml;
            secondaryContactPostfixText = secondaryContactPostfixIsEmpty ? this.label10.getResources().getString(R.string.EMPTY_TEXT) : secondaryContactPostfixHtml;
            contactNumberPostfixText = contactNumberPostfixIsEmpty ? this.label6.getResources().getString(R.string.EMPTY_TEXT) : contactNumberPostfixHtml;
            primaryContactNumberPrefixText = primaryContactNumberPrefixIsEmpty ? this.label7.getResources().getString(R.string.EMPTY_TEXT) : primaryContactNumberPrefixHtml;
            contactSupportUrlPrefixText = contactSupportUrlPrefixIsEmpty ? this.label4.getResources().getString(R.string.EMPTY_TEXT) : contactSupportUrlPrefixHtml;
            contactEmailText = contactEmailIsEmpty ? this.secondLabel.getResources().getString(R.string.EMPTY_TEXT) : contactEmailHtml;
            availableHoursText = availableHoursIsEmpty ? this.firstLabel.getResources().getString(R.string.EMPTY_TEXT) : availableHoursHtml;
        } else {
            primaryContactNumberText = null;
            secondaryContactNumberText = null;
            secondaryContactPrefixText = null;
            secondaryContactPostfixText = null;
            contactNumberPostfixText = null;
            primaryContactNumberPrefixText = null;
            contactSupportUrlPrefixText = null;
            contactEmailText = null;
            availableHoursText = null;
        }
        // Labels map as follows: firstLabel shows the hours and secondLabel the email. label4
        // shows the URL prefix. label7, label5 and label6 show the primary prefix, number and
        // postfix, and label11, label9 and label10 the secondary ones. Each text is set before its
        // visibility.
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, availableHoursText);
            this.firstLabel.setVisibility(availableHoursVisibility);
            TextViewBindingAdapter.setText(this.secondLabel, contactEmailText);
            this.secondLabel.setVisibility(contactEmailVisibility);
            // The card gets the same country model in the same pass as these labels.
            this.settingsCard.setCountryModel(country);
            // label3 only follows whether contactSupportUrl is empty; no text is bound to it in
            // this pass.
            this.label3.setVisibility(contactSupportUrlVisibility);
            TextViewBindingAdapter.setText(this.label4, contactSupportUrlPrefixText);
            this.label4.setVisibility(contactSupportUrlPrefixVisibility);
            ViewBindingAdapter.setPaddingTop(this.label5, primaryContactNumberPaddingTop);
            TextViewBindingAdapter.setText(this.label5, primaryContactNumberText);
            this.label5.setVisibility(primaryContactNumberVisibility);
            TextViewBindingAdapter.setText(this.label6, contactNumberPostfixText);
            this.label6.setVisibility(contactNumberPostfixVisibility);
            TextViewBindingAdapter.setText(this.label7, primaryContactNumberPrefixText);
            this.label7.setVisibility(primaryContactNumberPrefixVisibility);
            ViewBindingAdapter.setPaddingTop(this.label9, secondaryContactNumberPaddingTop);
            TextViewBindingAdapter.setText(this.label9, secondaryContactNumberText);
            this.label9.setVisibility(secondaryContactNumberVisibility);
            TextViewBindingAdapter.setText(this.label10, secondaryContactPostfixText);
            this.label10.setVisibility(secondaryContactPostfixVisibility);
            TextViewBindingAdapter.setText(this.label11, secondaryContactPrefixText);
            this.label11.setVisibility(secondaryContactPrefixVisibility);
        }
        // Mask 12 is bit 4 (details set) or bit 8. A new details model therefore reaches the card
        // without the country strings being reread.
        if ((dirtyFlags & 12) != 0) {
            this.settingsCard.setModel(detailsContact);
        }
        // This runs outside both masks, so the card's own pending changes are flushed on every
        // pass, even when this binding's flags were zero.
        executeBindingsOn(this.settingsCard);
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own flags are checked under the lock. The card is asked afterwards,
        // outside it, and pending work in either makes the answer true.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.settingsCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so bits 1, 2 and 4 are dropped. Bit 8 falls in both
            // mask 10 and mask 12, so the next pass still rebinds every label and the card model.
            this.dirtyFlags = 8;
        }
        // The card is invalidated as well, so executeBindingsOn() at the end of the next pass
        // rebinds all of its views.
        this.settingsCard.invalidateAll();
        requestRebind();
    }

    /** Variables are set through their own setters (the app calls those): every id is refused here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Field 0 is settingsCard, the only local field given to the base constructor. Any other
        // id is not tracked and reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeSettingsCard((ContentBinding) variable, variableId);
            default:
                return false;
        }
    }

    private boolean onChangeSettingsCard(ContentBinding contentBinding, int variableId) {
        // Only variable id 0 counts as a card change. It sets bit 1, which gates nothing in executeBindings()
        // but keeps hasPendingBindings() true until the next pass.
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setUserViewModel(@NonNull DmeDetailsContactUiModel viewModel) {
        // The model is stored before bit 4 is set under the lock. A executeBindings() that takes that bit
        // therefore reads this model or a newer one.
        this.userViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        // requestRebind() schedules executeBindings(). Setters called before that pass runs share
        // it, because their bits accumulate in dirtyFlags.
        requestRebind();
    }

    @Override
    public void setDeviceViewModel(@NonNull CountryContactUiModel viewModel) {
        // Bit 2 falls in mask 10, so the next executeBindings() rereads every country string.
        this.deviceViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
}
