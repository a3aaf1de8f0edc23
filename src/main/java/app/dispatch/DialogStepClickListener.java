/*
 * Handles every button of a download dialog that can show extra input rows under the first one,
 * hide them again, cancel, or confirm. The kind given at construction picks the branch, so one
 * class serves all the dialog's buttons. Every branch reads or writes the dialog's shared
 * fieldCount, which counts how many extra rows are visible. Adding raises the count and reveals
 * the next row. Removing lowers it and clears that row. Confirming copies the visible fields into
 * the dialog's entries, calls saveEntries and dismisses.
 */
package app.dispatch;

import android.view.View;


public final class DialogStepClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0, 1 and 2 are add buttons that allow at most one, two or three extra rows;
     * 3, 4 and 5 remove the second, third or fourth row; 6 cancels; any other value confirms.
     */
    public final int kind;

    public final DownloadDialog owner;

    public DialogStepClickListener(DownloadDialog downloadDialog, int kind) {
        this.kind = kind;
        this.owner = downloadDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DownloadDialog downloadDialog = this.owner;
                // The pre-increment makes the second row appear on the first press. The add button
                // is hidden at once because this variant stops at one extra row.
                if (++downloadDialog.fieldCount == 1) {
                    downloadDialog.binding.layoutSecond.setVisibility(View.VISIBLE);
                    downloadDialog.binding.btnAdd.setVisibility(View.GONE);
                }
                break;
            case 1:
                DownloadDialog downloadDialog1 = this.owner;
                downloadDialog1.fieldCount++;
                // Example: from 0, the first press makes the count 1 and shows the second row. A
                // second press makes it 2, shows the third row and hides the add button, since
                // this variant stops at two.
                if (downloadDialog1.fieldCount == 1) {
                    downloadDialog1.binding.layoutSecond.setVisibility(View.VISIBLE);
                } else if (downloadDialog1.fieldCount == 2) {
                    downloadDialog1.binding.layoutThird.setVisibility(View.VISIBLE);
                    downloadDialog1.binding.btnAdd.setVisibility(View.GONE);
                }
                break;
            case 2:
                DownloadDialog downloadDialog2 = this.owner;
                downloadDialog2.fieldCount++;
                if (downloadDialog2.fieldCount == 1) {
                    downloadDialog2.binding.layoutSecond.setVisibility(View.VISIBLE);
                } else if (downloadDialog2.fieldCount == 2) {
                    downloadDialog2.binding.layoutThird.setVisibility(View.VISIBLE);
                } else if (downloadDialog2.fieldCount == 3) {
                    downloadDialog2.binding.layoutFourth.setVisibility(View.VISIBLE);
                    downloadDialog2.binding.btnAdd.setVisibility(View.GONE);
                }
                break;
            case 3:
                DownloadDialog downloadDialog3 = this.owner;
                // Each remove button lowers the count and shows the add button again. It also
                // empties the row's text, so the row is blank if it is added back.
                downloadDialog3.fieldCount--;
                downloadDialog3.binding.layoutSecond.setVisibility(View.GONE);
                downloadDialog3.binding.btnAdd.setVisibility(View.VISIBLE);
                downloadDialog3.binding.edtSecond.setText("");
                break;
            case 4:
                DownloadDialog downloadDialog4 = this.owner;
                downloadDialog4.fieldCount--;
                downloadDialog4.binding.layoutThird.setVisibility(View.GONE);
                downloadDialog4.binding.btnAdd.setVisibility(View.VISIBLE);
                downloadDialog4.binding.edtThird.setText("");
                break;
            case 5:
                DownloadDialog downloadDialog6 = this.owner;
                downloadDialog6.fieldCount--;
                downloadDialog6.binding.layoutFourth.setVisibility(View.GONE);
                downloadDialog6.binding.btnAdd.setVisibility(View.VISIBLE);
                downloadDialog6.binding.edtFourth.setText("");
                break;
            case 6:
                // Cancel closes the dialog without touching entries and without saving.
                this.owner.dismiss();
                break;
            default:
                DownloadDialog downloadDialog5 = this.owner;
                // All four fields are read up front, even though only the first fieldCount + 1 of
                // them are used below.
                String stringOne = downloadDialog5.binding.edtFirst.getText().toString();
                String stringTwo = downloadDialog5.binding.edtSecond.getText().toString();
                String stringThird = downloadDialog5.binding.edtThird.getText().toString();
                String stringFour = downloadDialog5.binding.edtFourth.getText().toString();
                // Only the fields that are currently shown are collected
                switch (downloadDialog5.fieldCount) {
                    case 3:
                        // One non-empty field is enough to add the whole group, with empty strings
                        // kept in place. For example, with fieldCount 1, a filled first field and
                        // an empty second one, both values are added. When every field is empty
                        // nothing is added, but saveEntries still runs.
                        if (!stringOne.isEmpty() || !stringTwo.isEmpty() || !stringThird.isEmpty() || !stringFour.isEmpty()) {
                            downloadDialog5.entries.add(stringOne);
                            downloadDialog5.entries.add(stringTwo);
                            downloadDialog5.entries.add(stringThird);
                            downloadDialog5.entries.add(stringFour);
                        }
                        downloadDialog5.saveEntries();
                        break;
                    case 2:
                        if (!stringOne.isEmpty() || !stringTwo.isEmpty() || !stringThird.isEmpty()) {
                            downloadDialog5.entries.add(stringOne);
                            downloadDialog5.entries.add(stringTwo);
                            downloadDialog5.entries.add(stringThird);
                        }
                        downloadDialog5.saveEntries();
                        break;
                    case 1:
                        if (!stringOne.isEmpty() || !stringTwo.isEmpty()) {
                            downloadDialog5.entries.add(stringOne);
                            downloadDialog5.entries.add(stringTwo);
                        }
                        downloadDialog5.saveEntries();
                        break;
                    case 0:
                        if (!stringOne.isEmpty()) {
                            downloadDialog5.entries.add(stringOne);
                        }
                        downloadDialog5.saveEntries();
                        break;
                }
                // A fieldCount outside 0 to 3 matches no case, so nothing is added or saved, but
                // the dialog is still dismissed.
                downloadDialog5.dismiss();
                break;
        }
    }
}
