package request;

import com.cyrenex.animal.game.http.lpremote.callback.LPBaseResult;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The data's type is the one the service method names with @DataType. Unwraps the server's LPBaseResult: code 200 hands data to onSuccess, anything else, or a failed
 * call, goes to onFailure.
 */
public abstract class ObjectRequestCallback implements Callback<LPBaseResult<Object>> {
    public abstract void onFailure(Integer code, String msg);

    public abstract void onSuccess(Object result);

    /** The class the data of a service method's answer is read as. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface DataType {
        Class<?> value();
    }

    @Override
    public void onResponse(Call<LPBaseResult<Object>> call, Response<LPBaseResult<Object>> response) {
        LPBaseResult<Object> body = response.body();
        if (!response.isSuccessful() || body == null) {
            onFailure(response.code(), response.message());
        } else if (body.getCode() == null || body.getCode() != 200 || body.getData() == null) {
            onFailure(body.getCode(), body.getMsg());
        } else {
            onSuccess(body.getData());
        }
    }

    @Override
    public void onFailure(Call<LPBaseResult<Object>> call, Throwable t) {
        onFailure(-1, t.getMessage());
    }
}
