package request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a plain text answer to onSuccess; an error status or a failed call goes to onFailure.
 */
public abstract class StringRequestCallback implements Callback<String> {
    public abstract void onFailure(Integer code, String msg);

    public abstract void onSuccess(Object result);

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response.body().trim());
        } else {
            onFailure(response.code(), response.message());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        onFailure(-1, t.getMessage());
    }
}
