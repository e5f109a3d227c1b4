// Stand-in for Apollo Android's apollo-rx2-support (not served): Rx2Apollo.from(ApolloCall) as the app calls it.
package com.apollographql.apollo.rx2;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import io.reactivex.Observable;

public final class Rx2Apollo {

    private Rx2Apollo() {
    }

    /** Each subscription runs a copy of the call through enqueue; disposing cancels it. */
    public static <T> Observable<Response<T>> from(final ApolloCall<T> call) {
        // A null call fails only when subscribed, at clone; the library's from checks the call
        // first and throws at once.
        return Observable.create(emitter -> {
            final ApolloCall<T> running = call.clone();
            emitter.setCancellable(running::cancel);
            running.enqueue(new ApolloCall.Callback<T>() {
                @Override
                public void onResponse(Response<T> response) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(response);
                    }
                }

                @Override
                public void onFailure(ApolloException e) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }

                @Override
                public void onStatusEvent(ApolloCall.StatusEvent event) {
                    if (event == ApolloCall.StatusEvent.COMPLETED && !emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                }
            });
        });
    }
}
