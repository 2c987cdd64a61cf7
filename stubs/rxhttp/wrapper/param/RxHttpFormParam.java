/*
 * Stand-in for RxHttp 2.x, RxJava 3 flavour (not on Maven Central): the generated form-request
 * class. asClass sends the request on Schedulers.io() and parses the JSON body with Gson.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxHttpFormParam extends RxHttp {
    private static final Gson GSON = new Gson();

    public RxHttpFormParam(String url) {
        super(url);
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> GSON.fromJson(execute(), type))
                .subscribeOn(Schedulers.io());
    }
}
