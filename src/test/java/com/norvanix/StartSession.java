package com.norvanix;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import stubserver.ReplacementServer;

/**
 * The start (start.sh): the replacement server, then the app from its launcher under Robolectric.
 * Reads one command a line from standard input and prints the screen after each:
 * tap ID|TEXT, type ID TEXT, pick ID N, row LIST N [CHILD], rowtype LIST N CHILD TEXT, draw ID,
 * drawer, back, date D-M-Y, time H:M,
 * grant, location LAT LNG | location off, camera, gallery N, wait MS, screen, quit.
 */
@RunWith(RobolectricTestRunner.class)
public class StartSession {

    private static ReplacementServer server;

    /** Runs before the application is created, so App's first request finds the server. */
    @BeforeClass
    public static void startServer() {
        server = ReplacementServer.start(Integer.getInteger("port", 8088));
        Class_Global.Base_Url = "http://127.0.0.1:" + server.port() + "/";
        Class_Global.IMAGE_URL = Class_Global.Base_Url + "images/";
    }

    @Test
    public void session() throws Exception {
        Device device = new Device().launch();
        System.out.println(device.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "tap": device.tap(line.trim().substring(4).trim()); break;
                    case "type": device.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "pick": device.pick(w[1], Integer.parseInt(w[2])); break;
                    case "submit": device.submit(w[1]); break;
                    case "row": {
                        String[] r = line.trim().split("\\s+");
                        device.row(r[1], Integer.parseInt(r[2]), r.length > 3 ? r[3] : null);
                        break;
                    }
                    case "rowtype": {
                        String[] r = line.trim().split("\\s+", 5);
                        device.typeInRow(r[1], Integer.parseInt(r[2]), r[3], r.length > 4 ? r[4] : "");
                        break;
                    }
                    case "draw": device.draw(w[1]); break;
                    case "drawer": device.drawer(); break;
                    case "back": device.back(); break;
                    case "date": {
                        String[] d = w[1].split("-");
                        device.date(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
                        break;
                    }
                    case "time": {
                        String[] t = w[1].split(":");
                        device.time(Integer.parseInt(t[0]), Integer.parseInt(t[1]));
                        break;
                    }
                    case "grant": device.grant(); break;
                    case "location":
                        if (w[1].equals("off")) device.location(null, null);
                        else device.location(Double.parseDouble(w[1]), Double.parseDouble(w[2]));
                        break;
                    case "camera": device.camera(); break;
                    case "gallery": device.gallery(Integer.parseInt(w[1])); break;
                    case "wait": device.waitMs(Long.parseLong(w[1])); break;
                    case "screen": break;
                    default: System.out.println("unknown command: " + w[0]); continue;
                }
            } catch (Throwable e) {
                System.out.println("failed: " + e); if (System.getProperty("trace") != null) e.printStackTrace(System.out);
            }
            System.out.println(device.screen());
        }
        server.stop();
    }
}
