/*
 * Runs the generator once as a demo: three sales stamped with the current time, two of them
 * sharing transaction 1, go into a monthly report for every category (null), written under a
 * reports folder relative to the working directory.
 */
package pdf;

import pdf.SalesReportGenerator.SalesRecord;

import java.time.LocalDateTime;
import java.util.List;

public class SalesReportExample {
    public static void main(String[] args) throws Exception {
        LocalDateTime now = LocalDateTime.now();
        SalesReportGenerator generator = new SalesReportGenerator();
        generator.setSalesData(List.of(
                new SalesRecord(1, now, "Laptop", "Elektronika", 1, 3499.99),
                new SalesRecord(1, now, "Mysz", "Elektronika", 2, 119.98),
                new SalesRecord(2, now, "Książka kucharska", "Książki", 3, 149.70)
        ));
        String outputPath = "reports/raport-sprzedazy.pdf";
        generator.generateReport(outputPath, SalesReportGenerator.PeriodType.MONTHLY, null);
        System.out.println("Zapisano raport: " + outputPath);
    }
}
