import com.google.gson.Gson;
import com.ralledor.memoryobserver.model.ModelUtils;

/**
 * Reads the product info through VfsDev and prints it as JSON, or null when nothing was read.
 */
public class ReadProductInfo {

    /**
     * Gson turns a null result into the text null, so nothing throws.
     */
    public static void main(String[] args) {
        System.out.println(new Gson().toJson(ModelUtils.getProductInfo()));
    }
}
