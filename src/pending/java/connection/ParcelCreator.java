package connection;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import safeparcel.ParcelReader;

public final class ParcelCreator implements Parcelable.Creator
{
    public final int type;
    
    public ParcelCreator(int type) {
        super();
        this.type = type;
    }
    
    public static final ParcelCreator CREATOR = new ParcelCreator(0);
    
    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            default: {
                int end = ParcelReader.readObjectHeader(parcel);
                String statusMessage = null;
                PendingIntent pendingIntent = null;
                ConnectionResult connectionResult = null;
                int statusCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & 0xFFFF) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 4: {
                            connectionResult = (ConnectionResult) ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                            break;
                        }
                        case 3: {
                            pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        }
                        case 2: {
                            statusMessage = ParcelReader.createString(parcel, header);
                            break;
                        }
                        case 1: {
                            statusCode = ParcelReader.readInt(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new Status(statusCode, statusMessage, pendingIntent, connectionResult);
            }
            case 1: {
                int end = ParcelReader.readObjectHeader(parcel);
                boolean field4 = true;
                int field1 = 0;
                int field3 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (header & 0xFFFF) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 4: {
                            field4 = ParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case 3: {
                            field3 = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 2: {
                            field2 = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 1: {
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ComplianceOptions(field1, field2, field3, field4);
            }
            case 0: {
                final int dataPosition = parcel.dataPosition();
                boolean flag = false;
                // A leading marker value means serialized metadata follows; otherwise the int is unread and the default is used
                if (parcel.readInt() == -204102970) {
                    int end = ParcelReader.readObjectHeader(parcel);
                    ComplianceOptions complianceOptions = null;
                    while (parcel.dataPosition() < end) {
                        final int header = parcel.readInt();
                        final char fieldId = (char)header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                ParcelReader.skipUnknownField(parcel, header);
                            }
                            else {
                                flag = ParcelReader.readBoolean(parcel, header);
                            }
                        }
                        else {
                            complianceOptions = (ComplianceOptions) ParcelReader.createParcelable(parcel, header, ComplianceOptions.CREATOR);
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end);
                    return new ApiMetadata(complianceOptions, flag);
                }
                parcel.setDataPosition(dataPosition - 4);
                return ApiMetadata.i;
            }
            case 2: {
                final int end = ParcelReader.readObjectHeader(parcel);
                int field1 = 0;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            ParcelReader.skipUnknownField(parcel, header);
                        }
                        else {
                            field2 = ParcelReader.createString(parcel, header);
                        }
                    }
                    else {
                        field1 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new Scope(field1, field2);
            }
        }
    }
    
    @Override
    public Object[] newArray(int size) {
        switch (this.type) {
            default: {
                return new Status[size];
            }
            case 1: {
                return new ComplianceOptions[size];
            }
            case 0: {
                return new ApiMetadata[size];
            }
            case 2: {
                return new Scope[size];
            }
        }
    }
}
