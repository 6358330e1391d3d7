/*
 * Shows a centered dialog for reporting the playing song. The reason list and description input
 * feed SettingsReportViewModel, while PlayingViewModel supplies the current media. onViewCreated
 * registers the player observer, sets up the views, starts the observers and then fetches the
 * reasons, in that order. Confirm submits through commitReport() and shows a toast with the tip
 * for the returned code. It closes the dialog only on success, while abandon just closes it.
 */
package com.talrabex.music.car.settings.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.talrabex.music.car.common.ui.dialog.BaseCenterDialogFragment
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.common.utils.setDebounceOnClickListener
import com.talrabex.music.car.player.vm.PlayingViewModel
import com.talrabex.music.car.settings.databinding.SettingsDialogReportBinding
import com.talrabex.music.service.core.log.CubeLogger

class SettingsReportDialog : BaseCenterDialogFragment() {

    companion object {
        
        private const val TAG = "SettingsReportDialog"
    }

    private val vmReport by viewModels<SettingsReportViewModel>()

    /**
     * viewModels() scopes this to this fragment, so it is a separate instance from any player view
     * model held by other screens.
     */
    private val vmPlayer by viewModels<PlayingViewModel>()

    private val reportAdapter by lazy {
        // A click forwards only the tapped reason's code to the view model, and the position is
        // just logged.
        SettingsReportAdapter { position, _, data ->
            CubeLogger.d(TAG, "SettingsReportAdapter.onItemClick(), position: $position, data: $data")

            vmReport.handleReportReasonClick(data.reason.code)
        }
    }

    private var _binding: SettingsDialogReportBinding? = null

    /**
     * This is valid only between onCreateView and onDestroyView, and reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!

    private fun initData() {
        vmReport.fetchReportType()
    }

    private fun initObserve() {
        vmReport.reasonsLiveData.observe(viewLifecycleOwner) {
            reportAdapter.submitList(it)
        }

        // 关注歌曲变化
        vmPlayer.playingMedia.observe(viewLifecycleOwner) {
            // Every playingMedia emission is forwarded, and setMusicAtMostOnce decides whether
            // later songs replace the first one.
            vmReport.setMusicAtMostOnce(it)
        }
    }

    private fun initPlayer() {
        // 注册播放
        viewLifecycleOwner.lifecycle.addObserver(vmPlayer.lifecycleObserver)
    }

    private fun initView() {
        binding.rvSettingsReportReasonList.run {
            // With the item animator off, rows do not animate when a new list is submitted.
            itemAnimator = null
            setHasFixedSize(false)
            adapter = reportAdapter
        }

        binding.etSettingsReportDescInput.run {
            // 监听输入内容
            addTextChangedListener(vmReport.textWatcher)
        }

        binding.btnSettingsReportAbandon.setDebounceOnClickListener {
            dismiss()
        }

        binding.btnSettingsReportConfirm.setDebounceOnClickListener {
            val result = vmReport.commitReport()
            ToastUtils.show(vmReport.getResultTip(result), requireContext())
            // Zero equals SettingsReportConst.RESULT_CODE_SUCCESS, and any negative code keeps the
            // dialog open so the input can be corrected.
            if (result == 0) {
                dismiss()
            }
        }
    }

    //===========================================================
    // Overrides
    //===========================================================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SettingsDialogReportBinding.inflate(inflater, container, false)
        binding.context = requireContext()
        binding.vm = vmReport
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazily held adapter outlives the view, so it is detached here to release the
        // RecyclerView.
        binding.rvSettingsReportReasonList.adapter = null
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // 设置点击外部不可取消
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initPlayer()
        initView()
        initObserve()
        initData()
    }
}
