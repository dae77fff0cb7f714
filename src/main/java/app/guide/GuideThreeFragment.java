/*
 * Shows the last guide page, whose button records that the guide has been seen and then opens the
 * login or main screen, depending on whether a user type is stored.
 */
package app.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sjhw.gaokao.R;

import app.util.UserStorage;

public class GuideThreeFragment extends Fragment {
	
	public View guideButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_guide_three, null);
		guideButton = view.findViewById(R.id.id_fragment_three_guide_btn);
		guideButton.setOnClickListener(v ->{
			//保存标识，防止再次进入引导页
			UserStorage.putPref(requireActivity(),"is_first",false);
			startActivity();
		});
		return view;
	}

	private void startActivity() {
		getActivity().getApplicationContext();
		if (!UserStorage.hasUserType()) {
			navigateTo(".login");
		} else {
			navigateTo(".mainpage");
		}
	}

	/**
	 * Builds an implicit intent whose action is the package name plus the suffix, such as
	 * ".login", then finishes the host activity so Back does not return here.
	 */
	public final void navigateTo(String suffix) {
		Intent intent = new Intent(getActivity().getPackageName() + suffix);
		startActivity(intent);
		getActivity().finish();
	}


	
}
