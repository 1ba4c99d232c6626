/*
 * Bottom-sheet dialog that lists contact integrations. It hands the click listener and the contact
 * list to the embedded integration view, and its button closes the sheet.
 */
package io.channel.plugin.android.lounge.app_messenger

import android.content.Context
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChDialogBottomSheetAppMessengerBinding
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog

class AppMessengerBottomSheetDialog(
        context: Context,
        listener: OnIntegrationClickListener?,
        list: List<Contact>?
): BaseBottomSheetDialog(context) {
    /**
     * Inflated with no parent; init then attaches the root as the dialog content before any child
     * views are configured.
     */
    private val binding = ChDialogBottomSheetAppMessengerBinding
            .inflate(LayoutInflater.from(context))

    init {
        addContentView(binding.root)

        binding.chViewDialogAppMessengerIntegration.apply {
            itemClickListener = listener
            // A null list is shown as an empty one.
            appMessengers = list ?: listOf()
        }

        binding.chButtonDialogAppMessenger.setOnClickListener {
            // Uses cancel rather than dismiss, so any cancel listener on the dialog also runs.
            cancel()
        }
    }
}
