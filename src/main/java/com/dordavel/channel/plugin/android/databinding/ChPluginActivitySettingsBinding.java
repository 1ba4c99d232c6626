/*
 * Binds the settings screen layout ch_plugin_activity_settings, whose root is a
 * ChLoadWrapperLayout, and exposes each required child view as a public final field. The inflate
 * overloads create the view tree and pass its root to bind. bind looks up every child by ID in a
 * fixed order inside a labeled block and leaves the block at the first lookup that returns null.
 * On success the private constructor receives the root plus twenty-three view references and
 * stores them as given. On failure bind resolves the last tried ID to its resource name and
 * throws.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.settings.view.SettingsHeaderView;
import com.dordavel.channel.plugin.android.view.textview.CHTextView;
import com.dordavel.channel.plugin.android.view.toggle.CHToggleView;

import androidx.viewbinding.ViewBinding;

import io.channel.plugin.android.feature.settings.view.ChFollowUpContactItemView;
import io.channel.plugin.android.view.ChLoadWrapperLayout;

@SuppressWarnings("all")
public final class ChPluginActivitySettingsBinding implements ViewBinding {

    /**
     * getRoot returns this field; it is the same object as chLoadWrapperSettings, because bind
     * casts rootView for both.
     */
    @NonNull
    private final ChLoadWrapperLayout rootView;

    /**
     * Each view field is set once, in the constructor, from a lookup that bind has already checked
     * for null, so none is null on a binding that bind returned.
     */
    @NonNull
    public final CHTextView chButtonSettingsEditFollowUpContact;

    @NonNull
    public final ChFollowUpContactItemView chContactEntrySettingsFollowUpEmail;

    @NonNull
    public final ChFollowUpContactItemView chContactEntrySettingsFollowUpMobileNumber;

    @NonNull
    public final ChFollowUpContactItemView chContactEntrySettingsFollowUpName;

    @NonNull
    public final View chDividerSettingsFollowUpContact;

    @NonNull
    public final AppCompatImageView chImageLanguage;

    @NonNull
    public final AppCompatImageView chImageNotification;

    @NonNull
    public final AppCompatImageView chImageSettingsOption;

    @NonNull
    public final AppCompatImageView chImageTranslate;

    @NonNull
    public final CHTextView chLayoutSettingsFollowUpContactSettingsDescription;

    @NonNull
    public final CHTextView chLayoutSettingsFollowUpContactSettingsHeader;

    /**
     * This view is not looked up by ID: bind assigns the root itself here, so this field and
     * getRoot() return the same ChLoadWrapperLayout.
     */
    @NonNull
    public final ChLoadWrapperLayout chLoadWrapperSettings;

    @NonNull
    public final ConstraintLayout chOptionSettingsLanguage;

    @NonNull
    public final ConstraintLayout chOptionSettingsNotification;

    @NonNull
    public final ConstraintLayout chOptionSettingsTranslate;

    @NonNull
    public final CHToggleView chSwitchSettingsEmailSubscribe;

    @NonNull
    public final CHToggleView chSwitchSettingsSoundVibrate;

    @NonNull
    public final CHToggleView chSwitchSettingsTextingSubscribe;

    @NonNull
    public final CHToggleView chSwitchSettingsTranslation;

    @NonNull
    public final CHTextView chTextLanguage;

    @NonNull
    public final CHTextView chTextSettingsLanguage;

    @NonNull
    public final CHTextView chTextSettingsVersion;

    /**
     * bind checks this ID last, so it is reported only when every earlier lookup succeeded.
     */
    @NonNull
    public final SettingsHeaderView chViewSettingsHeader;

    /**
     * The constructor is private, so instances come only from bind, which has already null-checked
     * every argument. The parameters arrive in the order the fields are declared.
     */
    private ChPluginActivitySettingsBinding(@NonNull ChLoadWrapperLayout rootView,
        @NonNull CHTextView chButtonSettingsEditFollowUpContact,
        @NonNull ChFollowUpContactItemView chContactEntrySettingsFollowUpEmail,
        @NonNull ChFollowUpContactItemView chContactEntrySettingsFollowUpMobileNumber,
        @NonNull ChFollowUpContactItemView chContactEntrySettingsFollowUpName,
        @NonNull View chDividerSettingsFollowUpContact, @NonNull AppCompatImageView chImageLanguage,
        @NonNull AppCompatImageView chImageNotification,
        @NonNull AppCompatImageView chImageSettingsOption,
        @NonNull AppCompatImageView chImageTranslate,
        @NonNull CHTextView chLayoutSettingsFollowUpContactSettingsDescription,
        @NonNull CHTextView chLayoutSettingsFollowUpContactSettingsHeader,
        @NonNull ChLoadWrapperLayout chLoadWrapperSettings,
        @NonNull ConstraintLayout chOptionSettingsLanguage,
        @NonNull ConstraintLayout chOptionSettingsNotification,
        @NonNull ConstraintLayout chOptionSettingsTranslate,
        @NonNull CHToggleView chSwitchSettingsEmailSubscribe,
        @NonNull CHToggleView chSwitchSettingsSoundVibrate,
        @NonNull CHToggleView chSwitchSettingsTextingSubscribe,
        @NonNull CHToggleView chSwitchSettingsTranslation, @NonNull CHTextView chTextLanguage,
        @NonNull CHTextView chTextSettingsLanguage, @NonNull CHTextView chTextSettingsVersion,
        @NonNull SettingsHeaderView chViewSettingsHeader) {
        // These are plain reference assignments with no checks. The binding holds the live views
        // in the hierarchy, not copies of them.
        this.rootView = rootView;
        this.chButtonSettingsEditFollowUpContact = chButtonSettingsEditFollowUpContact;
        this.chContactEntrySettingsFollowUpEmail = chContactEntrySettingsFollowUpEmail;
        this.chContactEntrySettingsFollowUpMobileNumber = chContactEntrySettingsFollowUpMobileNumber;
        this.chContactEntrySettingsFollowUpName = chContactEntrySettingsFollowUpName;
        this.chDividerSettingsFollowUpContact = chDividerSettingsFollowUpContact;
        this.chImageLanguage = chImageLanguage;
        this.chImageNotification = chImageNotification;
        this.chImageSettingsOption = chImageSettingsOption;
        this.chImageTranslate = chImageTranslate;
        this.chLayoutSettingsFollowUpContactSettingsDescription = chLayoutSettingsFollowUpContactSettingsDescription;
        this.chLayoutSettingsFollowUpContactSettingsHeader = chLayoutSettingsFollowUpContactSettingsHeader;
        this.chLoadWrapperSettings = chLoadWrapperSettings;
        this.chOptionSettingsLanguage = chOptionSettingsLanguage;
        this.chOptionSettingsNotification = chOptionSettingsNotification;
        this.chOptionSettingsTranslate = chOptionSettingsTranslate;
        this.chSwitchSettingsEmailSubscribe = chSwitchSettingsEmailSubscribe;
        this.chSwitchSettingsSoundVibrate = chSwitchSettingsSoundVibrate;
        this.chSwitchSettingsTextingSubscribe = chSwitchSettingsTextingSubscribe;
        this.chSwitchSettingsTranslation = chSwitchSettingsTranslation;
        this.chTextLanguage = chTextLanguage;
        this.chTextSettingsLanguage = chTextSettingsLanguage;
        this.chTextSettingsVersion = chTextSettingsVersion;
        this.chViewSettingsHeader = chViewSettingsHeader;
    }

    /**
     * This overrides ViewBinding.getRoot with the narrower return type ChLoadWrapperLayout, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ChLoadWrapperLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChPluginActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater derives no layout parameters from a container, and the view
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChPluginActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself, which bind then
        // casts to ChLoadWrapperLayout; with true it would return parent instead. Passing parent
        // still lets the inflater build matching layout parameters.
        View root = inflater.inflate(R.layout.ch_plugin_activity_settings, parent, false);
        if (attachToParent) {
            // addView throws NullPointerException here if attachToParent is true and parent is
            // null.
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing, the exception is thrown
        // while root stays added to parent.
        return bind(root);
    }

    /**
     * Accepts a view that is itself a ChLoadWrapperLayout and whose subtree holds all twenty-two
     * IDs below. findViewById also matches the view it is called on, so the root is searched along
     * with its descendants. A null rootView fails at the first findViewById call with a
     * NullPointerException.
     */
    @NonNull
    public static ChPluginActivitySettingsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the exception.
        int id;
        // The labeled block lets each failed lookup jump straight to the one shared error path
        // with break missingId. The return at the end of the block is the only way out on success.
        missingId: {
            id = R.id.ch_buttonSettingsEditFollowUpContact;
            // findViewById infers its generic return type from the local variable. A view that has
            // this ID but an incompatible class therefore fails here with ClassCastException, not
            // with the missing-view error.
            CHTextView chButtonSettingsEditFollowUpContact = rootView.findViewById(id);
            if (chButtonSettingsEditFollowUpContact == null) {
                break missingId;
            }

            // For example, if the button is found but ch_contactEntrySettingsFollowUpEmail is
            // absent, this lookup returns null. The block is then left with id equal to that ID,
            // and the thrown message ends with its resource name.
            id = R.id.ch_contactEntrySettingsFollowUpEmail;
            ChFollowUpContactItemView chContactEntrySettingsFollowUpEmail = rootView.findViewById(id);
            if (chContactEntrySettingsFollowUpEmail == null) {
                break missingId;
            }

            id = R.id.ch_contactEntrySettingsFollowUpMobileNumber;
            ChFollowUpContactItemView chContactEntrySettingsFollowUpMobileNumber = rootView.findViewById(id);
            if (chContactEntrySettingsFollowUpMobileNumber == null) {
                break missingId;
            }

            id = R.id.ch_contactEntrySettingsFollowUpName;
            ChFollowUpContactItemView chContactEntrySettingsFollowUpName = rootView.findViewById(id);
            if (chContactEntrySettingsFollowUpName == null) {
                break missingId;
            }

            id = R.id.ch_dividerSettingsFollowUpContact;
            View chDividerSettingsFollowUpContact = rootView.findViewById(id);
            if (chDividerSettingsFollowUpContact == null) {
                break missingId;
            }

            id = R.id.ch_imageLanguage;
            AppCompatImageView chImageLanguage = rootView.findViewById(id);
            if (chImageLanguage == null) {
                break missingId;
            }

            id = R.id.ch_imageNotification;
            AppCompatImageView chImageNotification = rootView.findViewById(id);
            if (chImageNotification == null) {
                break missingId;
            }

            id = R.id.ch_imageSettingsOption;
            AppCompatImageView chImageSettingsOption = rootView.findViewById(id);
            if (chImageSettingsOption == null) {
                break missingId;
            }

            id = R.id.ch_imageTranslate;
            AppCompatImageView chImageTranslate = rootView.findViewById(id);
            if (chImageTranslate == null) {
                break missingId;
            }

            id = R.id.ch_layoutSettingsFollowUpContactSettingsDescription;
            CHTextView chLayoutSettingsFollowUpContactSettingsDescription = rootView.findViewById(id);
            if (chLayoutSettingsFollowUpContactSettingsDescription == null) {
                break missingId;
            }

            id = R.id.ch_layoutSettingsFollowUpContactSettingsHeader;
            CHTextView chLayoutSettingsFollowUpContactSettingsHeader = rootView.findViewById(id);
            if (chLayoutSettingsFollowUpContactSettingsHeader == null) {
                break missingId;
            }

            // There is no lookup and no change to id here. A root that is not a
            // ChLoadWrapperLayout throws ClassCastException at this cast instead of the
            // missing-view exception. Because of that, the same cast on the return line cannot
            // fail.
            ChLoadWrapperLayout chLoadWrapperSettings = (ChLoadWrapperLayout) rootView;

            // Lookups resume after the root cast; from here on, a null result reports one of the
            // remaining nine IDs.
            id = R.id.ch_optionSettingsLanguage;
            ConstraintLayout chOptionSettingsLanguage = rootView.findViewById(id);
            if (chOptionSettingsLanguage == null) {
                break missingId;
            }

            id = R.id.ch_optionSettingsNotification;
            ConstraintLayout chOptionSettingsNotification = rootView.findViewById(id);
            if (chOptionSettingsNotification == null) {
                break missingId;
            }

            id = R.id.ch_optionSettingsTranslate;
            ConstraintLayout chOptionSettingsTranslate = rootView.findViewById(id);
            if (chOptionSettingsTranslate == null) {
                break missingId;
            }

            id = R.id.ch_switchSettingsEmailSubscribe;
            CHToggleView chSwitchSettingsEmailSubscribe = rootView.findViewById(id);
            if (chSwitchSettingsEmailSubscribe == null) {
                break missingId;
            }

            id = R.id.ch_switchSettingsSoundVibrate;
            CHToggleView chSwitchSettingsSoundVibrate = rootView.findViewById(id);
            if (chSwitchSettingsSoundVibrate == null) {
                break missingId;
            }

            id = R.id.ch_switchSettingsTextingSubscribe;
            CHToggleView chSwitchSettingsTextingSubscribe = rootView.findViewById(id);
            if (chSwitchSettingsTextingSubscribe == null) {
                break missingId;
            }

            id = R.id.ch_switchSettingsTranslation;
            CHToggleView chSwitchSettingsTranslation = rootView.findViewById(id);
            if (chSwitchSettingsTranslation == null) {
                break missingId;
            }

            id = R.id.ch_textLanguage;
            CHTextView chTextLanguage = rootView.findViewById(id);
            if (chTextLanguage == null) {
                break missingId;
            }

            id = R.id.ch_textSettingsLanguage;
            CHTextView chTextSettingsLanguage = rootView.findViewById(id);
            if (chTextSettingsLanguage == null) {
                break missingId;
            }

            id = R.id.ch_textSettingsVersion;
            CHTextView chTextSettingsVersion = rootView.findViewById(id);
            if (chTextSettingsVersion == null) {
                break missingId;
            }

            id = R.id.ch_viewSettingsHeader;
            SettingsHeaderView chViewSettingsHeader = rootView.findViewById(id);
            if (chViewSettingsHeader == null) {
                break missingId;
            }

            // This line is reached only when all twenty-two lookups returned non-null. rootView is
            // cast again for the root parameter, which yields the same object passed as
            // chLoadWrapperSettings.
            return new ChPluginActivitySettingsBinding((ChLoadWrapperLayout) rootView,
                chButtonSettingsEditFollowUpContact, chContactEntrySettingsFollowUpEmail,
                chContactEntrySettingsFollowUpMobileNumber, chContactEntrySettingsFollowUpName,
                chDividerSettingsFollowUpContact, chImageLanguage, chImageNotification,
                chImageSettingsOption, chImageTranslate,
                chLayoutSettingsFollowUpContactSettingsDescription,
                chLayoutSettingsFollowUpContactSettingsHeader, chLoadWrapperSettings,
                chOptionSettingsLanguage, chOptionSettingsNotification, chOptionSettingsTranslate,
                chSwitchSettingsEmailSubscribe, chSwitchSettingsSoundVibrate,
                chSwitchSettingsTextingSubscribe, chSwitchSettingsTranslation, chTextLanguage,
                chTextSettingsLanguage, chTextSettingsVersion, chViewSettingsHeader);
        }
        // This line is reached only through a break, so id holds the ID whose lookup returned
        // null. getResourceName turns it into package:type/entry form, for instance a name ending
        // in id/ch_textSettingsVersion, and throws Resources.NotFoundException if the ID cannot be
        // resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names only the first missing ID in lookup order, even if later IDs are also
        // absent, because the block stops at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
