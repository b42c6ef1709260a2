// Drawer-home endpoints of the bank stand-in server (tests and local runs only): the slider's images and the
// profile image, served from the image files in the data folder.
package bankserver;

import com.sun.net.httpserver.HttpExchange;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

public final class DashboardArea {
    static void register() {
        BankServer.route("GET", "/MIS", DashboardArea::slide);
        BankServer.route("GET", "/api/img.php", ex -> BankServer.text(ex, 200,
                Base64.getEncoder().encodeToString(Files.readAllBytes(BankServer.dataDir().resolve("profile.png")))));
    }

    /** GET /MIS/NAME.png: that image file of the data folder, 404 when there is none. */
    static void slide(HttpExchange ex) throws Exception {
        Path file = BankServer.dataDir().resolve(Path.of(BankServer.rest(ex)).getFileName().toString());
        if (!file.getFileName().toString().endsWith(".png") || !Files.exists(file)) {
            BankServer.text(ex, 404, "no such image");
            return;
        }
        BankServer.reply(ex, 200, "image/png", Files.readAllBytes(file));
    }
}
