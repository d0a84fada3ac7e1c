package appcompat;

import androidx.appcompat.app.AppCompatActivity;

/** AppCompatActivity under the name the app's activities extend. */
public abstract class CompatActivity extends AppCompatActivity {
}
