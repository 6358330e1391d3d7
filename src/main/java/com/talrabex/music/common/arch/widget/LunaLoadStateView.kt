/*
 * Shows a success, loading or error appearance for loading content, driven by a Tinder
 * StateMachine that starts in Success. Callers send events through onEvent. Each valid transition
 * updates which child views are visible and then tells the optional listener the new state. Events
 * that the current state does not handle are ignored.
 */
package com.talrabex.music.common.arch.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.talrabex.music.common.arch.R
import com.talrabex.music.common.arch.ext.view.hide
import com.talrabex.music.common.arch.ext.view.show
import com.talrabex.music.common.arch.logger.HostLogger
import com.tinder.StateMachine

class LunaLoadStateView : FrameLayout {

    internal val mLogger: HostLogger by lazy {
        HostLogger("LunaSdk", "LunaLoadStateView")
    }

    internal var mListener: Listener? = null

    /**
     * Each constructor inflates the same layout as this view's only child, so the error and
     * loading view ids can be looked up later.
     */
    constructor(context: Context) : super(context) {
        addView(
            LayoutInflater.from(context).inflate(R.layout.luna_load_state_view, this, false)
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(
            LayoutInflater.from(context).inflate(R.layout.luna_load_state_view, this, false)
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(
            LayoutInflater.from(context).inflate(R.layout.luna_load_state_view, this, false)
        )
    }

    sealed class State {
        object Success : State()
        object Loading : State()
        object Error : State()

        override fun toString(): String {
            return this::class.simpleName ?: super.toString()
        }
    }


    sealed class Event {
        object OnSuccess : Event()
        object OnLoad : Event()
        object OnError : Event()

        override fun toString(): String {
            return this::class.simpleName ?: super.toString()
        }
    }

    sealed class SideEffect {
        object Success : SideEffect()
        object Loading : SideEffect()
        object Error : SideEffect()

        override fun toString(): String {
            return this::class.simpleName ?: super.toString()
        }
    }

    interface Listener {
        fun onStateChange(newState: State)
    }

    /**
     * Allowed transitions: OnLoad from Success or Error goes to Loading, OnError from Success or
     * Loading goes to Error, and OnSuccess from Loading goes to Success. Any other pair, such as
     * OnSuccess while in Error, leaves the state unchanged.
     */
    private val stateMachine = StateMachine.create<State, Event, SideEffect> {
        initialState(State.Success)
        // each state define a event handler
        state<State.Loading> {
            on<Event.OnSuccess> {
                transitionTo(State.Success, SideEffect.Success)
            }
            on<Event.OnError> {
                transitionTo(State.Error, SideEffect.Error)
            }
        }

        state<State.Success> {
            on<Event.OnLoad> {
                transitionTo(State.Loading, SideEffect.Loading)
            }
            on<Event.OnError> {
                transitionTo(State.Error, SideEffect.Error)
            }
        }

        state<State.Error> {
            on<Event.OnLoad> {
                transitionTo(State.Loading, SideEffect.Loading)
            }
        }

        /**
         *  onTransition only get the transition event
         */
        onTransition {
            // An invalid transition ends here, so the views and the listener are left untouched.
            val validTransition = it as? StateMachine.Transition.Valid ?: return@onTransition
            if (validTransition.sideEffect != null) {
                mLogger.i {
                    "Get valid transition, event: ${it.event}, from: ${it.fromState} to: ${validTransition.toState}, trigger: ${validTransition.sideEffect}"
                }
                // The null check above does not smart-cast this property, so !! is used.
                updateLoadState(validTransition.sideEffect!!)

                // The listener runs after visibility is updated, so it sees the views already
                // matching the new state.
                mListener?.onStateChange(validTransition.toState)
            }
        }
    }

    /**
     * requireViewById throws if the inflated layout lacks this id.
     */
    private fun getErrorView(): View = requireViewById<View>(R.id.load_state_error_view)

    private fun getLoadingView(): View = requireViewById<View>(R.id.load_state_loading_view)

    internal fun updateLoadState(sideEffect: SideEffect) {
        // Success hides the whole container. Loading and Error show the container and show exactly
        // one of the two child views.
        if (sideEffect == SideEffect.Success) {
            // hide all state view
            hide()
        } else if (sideEffect == SideEffect.Loading) {
            // show loading view
            show()
            getLoadingView().show()
            getErrorView().hide()
        } else if (sideEffect == SideEffect.Error) {
            show()
            getLoadingView().hide()
            getErrorView().show()
        }
    }

    fun getState() = stateMachine.state

    /**
     * For example, sending OnLoad while in Success moves the state to Loading and shows the
     * loading view, while sending OnSuccess while in Success does nothing.
     */
    fun onEvent(event: Event) {
        stateMachine.transition(event)
    }

    /**
     * Passing null removes the current listener.
     */
    fun setOnStateChangeListener(listener: Listener?) {
        mListener = listener
    }
}
