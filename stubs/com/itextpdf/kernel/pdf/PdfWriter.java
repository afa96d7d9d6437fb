// Stand-in for iText that draws with OpenPDF.
package com.itextpdf.kernel.pdf;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class PdfWriter extends FileOutputStream {
    public PdfWriter(String filename) throws FileNotFoundException {
        super(filename);
    }
}
