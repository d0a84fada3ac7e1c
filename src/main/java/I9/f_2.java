// Retrofit's Callback under its R8 name: f is told the response, n the failure.
package I9;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface f_2 extends Callback<Object> {
    void f(Call<Object> call, Response<Object> response);

    void n(Call<Object> call, Throwable failure);

    @Override
    default void onResponse(Call<Object> call, Response<Object> response) {
        f(call, response);
    }

    @Override
    default void onFailure(Call<Object> call, Throwable failure) {
        n(call, failure);
    }
}
