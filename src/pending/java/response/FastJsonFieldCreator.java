/*
 * Rebuilds a FastJsonResponse.Field from a Parcel by walking tagged entries up to an end position
 * obtained from l_2.h0, filling nine locals and passing them to the Field constructor; newArray
 * makes a typed array for Parcelable use.
 */
package response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse;

import fl.l_2;

public final class FastJsonFieldCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = l_2.h0(parcel);
		String stringField6 = null;
		String stringField8 = null;
		zaa converter = null;
		// Each local keeps its default, zero, false or null, when its id never appears in the
		// parcel.
		int intField1 = 0;
		int intField2 = 0;
		boolean boolField3 = false;
		int intField4 = 0;
		boolean boolField5 = false;
		int intField7 = 0;

		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// The char cast keeps the low 16 bits of the header as the field id, so header
			// 0x00040003 selects case 3; unknown ids are handed to l_2.d0.
			switch ((char) header) {
				case 1:
					intField1 = l_2.R(parcel, header);
					break;
				case 2:
					intField2 = l_2.R(parcel, header);
					break;
				case 3:
					boolField3 = l_2.O(parcel, header);
					break;
				case 4:
					intField4 = l_2.R(parcel, header);
					break;
				case 5:
					boolField5 = l_2.O(parcel, header);
					break;
				case 6:
					stringField6 = l_2.i(parcel, header);
					break;
				case 7:
					intField7 = l_2.R(parcel, header);
					break;
				case 8:
					stringField8 = l_2.i(parcel, header);
					break;
				case 9:
					converter = (zaa) l_2.h(parcel, header, zaa.CREATOR);
					break;
				default:
					l_2.d0(parcel, header);
			}
		}

		l_2.n(parcel, end);
		return new FastJsonResponse.Field<>(intField1, intField2, boolField3, intField4, boolField5, stringField6, intField7, stringField8, converter);
	}

	@Override
	public final Object[] newArray(int size) {
		return new FastJsonResponse.Field[size];
	}
}
