/*
 * Turns each tracker value into a constraints state and offers it to the listener. The state is
 * ConstraintsNotMet carrying the controller's reason code when e() reports unmet, and the shared
 * ConstraintsMet instance otherwise.
 */
package app.work.constraints;

import androidx.work.impl.constraints.controllers.a_2;

import channels.ProducerChannel;
import channels.SendTarget;

import states.ConstraintsMet;
import states.ConstraintsNotMet;
import states.ConstraintsState;

public final class ConstraintObserver {
    public final a_2 controller;
    public final SendTarget listener;

    public ConstraintObserver(a_2 controller, SendTarget listener) {
        this.controller = controller;
        this.listener = listener;
    }

    public final void onChanged(Object obj) {
        ConstraintsState state;
        a_2 controller = this.controller;
        if (controller.e(obj)) {
            state = new ConstraintsNotMet(controller.d());
        } else {
            state = ConstraintsMet.INSTANCE;
        }
        // The listener must be a ProducerChannel, or the cast throws.
        ProducerChannel channel = (ProducerChannel) this.listener;
        channel.trySend(state);
    }
}
