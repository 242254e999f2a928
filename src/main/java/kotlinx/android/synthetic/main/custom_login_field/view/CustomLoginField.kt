package kotlinx.android.synthetic.main.custom_login_field.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.lorrerel.colmex.R
import kotlinx.android.synthetic.layoutView

// Views of layout custom_login_field, looked up in the view that holds them.
val View.rootPasswordField: View get() = layoutView(R.id.rootPasswordField)
val View.imgIcon: ImageView get() = layoutView(R.id.imgIcon)
val View.edText: EditText get() = layoutView(R.id.edText)
val View.sepTop: View get() = layoutView(R.id.sepTop)
val View.sepBottom: View get() = layoutView(R.id.sepBottom)
