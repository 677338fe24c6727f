package com.philips.dreammapper.selrofen.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding.ToolbarBinding
import com.philips.platform.uid.view.widget.Label
import com.philips.sleepmapper.root.R

/**
 * The try-again step SelroFenDetailFragment.navigateToTryAgainScreen opens (the pairing's result):
 * the title, subtitle and description it hands on; the title bar goes up only when it says so.
 */
class TryAgainFragment : Fragment(R.layout.fragment_try_again) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val toolbar = ToolbarBinding.bind(view.findViewById(R.id.lyt_toolbar_generic_id))
        toolbar.tvTitleToolbar.setText(args.getInt("_bundle_key_string_resource_id"))
        view.findViewById<Label>(R.id.try_again_subtitle)!!.setText(args.getInt("_bundle_key_string_resource_subtitle_id"))
        view.findViewById<Label>(R.id.try_again_description)!!.setText(args.getInt("_bundle_key_string_resource_description_id"))
        toolbar.btnNavigationBack.visibility = if (args.getBoolean("_bundle_key_can_up_in_title_bar")) View.VISIBLE else View.GONE
        toolbar.btnNavigationBack.setOnClickListener { findNavController().navigateUp() }
    }
}
