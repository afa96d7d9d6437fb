// Stand-in for iText that draws with OpenPDF.
package com.itextpdf.io.image;

import java.io.IOException;

public class ImageDataFactory {
    public static ImageData create(String filename) throws IOException {
        return new ImageData(com.lowagie.text.Image.getInstance(filename));
    }
}
