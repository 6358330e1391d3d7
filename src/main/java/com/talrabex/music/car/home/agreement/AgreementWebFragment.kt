/*
 * Hosts a WebFragment that loads the URL passed through the navigation arguments. Once the view
 * exists, the URL is logged and a new WebFragment for it is placed into the flContainer view
 * through the child fragment manager. The binding is cleared when the view is destroyed.
 */
package com.talrabex.music.car.home.agreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.webview.WebFragment
import com.talrabex.music.car.home_impl.databinding.HomeAgreementWebFragmentBinding
import com.talrabex.music.service.core.log.CubeLogger

class AgreementWebFragment :BaseFragment(){

    private var _binding: HomeAgreementWebFragmentBinding? = null
    private val binding get() = _binding!!
    private val navArgs: AgreementWebFragmentArgs by navArgs()
    /**
     * Read from the navigation arguments on each access.
     */
    private val webUrl get() = navArgs.url

    private fun initView() {
        CubeLogger.d(TAG, "loadUrl: $webUrl")
        val fragment = WebFragment.newInstance(webUrl, true)
        // The WebFragment goes into this view's container through this fragment's child fragment manager;
        // commitAllowingStateLoss lets the commit go ahead after state is saved, where commit
        // would throw.
        childFragmentManager
            .beginTransaction()
            .replace(binding.flContainer.id, fragment!!)
            .commitAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeAgreementWebFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulled after super, so binding must not be read after this point.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The child transaction needs binding.flContainer, so it runs only after onCreateView.
        initView()
    }

    companion object {
        private const val TAG = "AgreementWebFragment"
    }
}
