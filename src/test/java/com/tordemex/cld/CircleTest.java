package com.tordemex.cld;

import android.view.View;
import android.widget.RadioButton;

import com.tordemex.cld.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CircleTest extends AppTestBase {

    private static View playCar() throws Exception {
        View main = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        ((RadioButton) main.findViewById(R.id.radioTwo)).performClick();
        waitFor(() -> !server.requests("PlayRim_Type").isEmpty());
        return main;
    }

    @Test
    public void explore() throws Exception {
        View main = playCar();
        ((RadioButton) main.findViewById(R.id.essenceBtn)).performClick();
        Thread.sleep(1000);
        waitFor(() -> true);
        System.out.println("TEXTS " + texts(main));
        ((RadioButton) main.findViewById(R.id.allBtn)).performClick();
        Thread.sleep(1000);
        waitFor(() -> true);
        System.out.println("TEXTS " + texts(main));
        for (com.tordemex.cld.stub.StubServer.Req r : server.requests()) System.out.println("REQ " + r.endpoint + " " + r.params);
    }
}
