// Retrofit's Call and Response under their R8 names.
package I9

typealias c_2 = retrofit2.Call<Any?>

typealias O_2 = retrofit2.Response<Any?>
