// Stand-in for an on-device text recognizer (no Android one is served): it hands the bitmap to
// Tesseract through Tess4J, using the system libtesseract and its English data.
package ocr;

import android.graphics.Bitmap;

import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.TesseractException;

import java.awt.image.BufferedImage;

public class TextRecognizer {

    public static final String DATA_PATH = "/usr/share/tesseract-ocr/5/tessdata";

    /** Returns the text read in the bitmap, lines joined by '\n', trimmed. */
    public static String recognize(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(DATA_PATH);
        tesseract.setLanguage("eng");
        try {
            return tesseract.doOCR(image).trim();
        } catch (TesseractException e) {
            throw new IllegalStateException("Text recognition failed", e);
        }
    }
}
