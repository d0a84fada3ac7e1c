package network

/** The merged classes' names for Retrofit's Call, Callback and Response (of any body). */
typealias RemoteCall = retrofit2.Call<Any?>
typealias ResponseCallback = retrofit2.Callback<Any?>
typealias CallResult = retrofit2.Response<Any?>
