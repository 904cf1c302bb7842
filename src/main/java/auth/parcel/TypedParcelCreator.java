package auth.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

import app.ui.premium.CoroutineErrors;

import util.Icons;

import identity.CodeHolder;
import identity.ConsentRecord;
import identity.CredentialRequest;
import identity.FlagHolder;
import identity.FlagRecord;
import identity.IntentHolder;
import identity.IntentOnly;
import identity.AccountRecord;
import identity.NamePair;
import identity.PendingIntentHolder;
import identity.ReferenceRecord;
import identity.BlobRecord;
import identity.SignInRequest;
import identity.TokenRecord;

import app.cose.ActiveFilterLambda;
import app.cose.ByteArrayPairs;
import app.cose.Attribute;
import app.cose.CredentialSet;
import app.cose.Credentials;
import app.cose.DeviceProfile;
import app.cose.DocExportLambda;
import app.cose.EpochTime;
import app.cose.ExportAction;
import app.cose.FlagValue2;
import app.cose.FormatException;
import app.cose.Identifier;
import app.cose.KeyBundle;
import app.cose.Link;
import app.cose.QuadRecord;
import app.cose.RangeRecord;
import app.cose.Registration;
import app.cose.StringPair;
import app.cose.TextValue;
import app.cose.ToggleFlag;
import app.cose.ToggleValue;
import app.cose.TxtExportAction;

public final class TypedParcelCreator implements Parcelable.Creator {
    public final int type;

    public TypedParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                int header;
                int end = Icons.validateObjectHeader(parcel);
                int number = 0;
                long longValue = 0L;
                boolean lastFlag = false;
                boolean firstFlag = false;
                while (parcel.dataPosition() < end) {
                    header = parcel.readInt();
                    char c = (char)header;
                    if (c == '\u0001') {
                        number = Icons.readInt(header, parcel);
                        continue;
                    }
                    if (c == '\u0002') {
                        firstFlag = Icons.readBoolean(header, parcel);
                        continue;
                    }
                    if (c == '\u0003') {
                        longValue = Icons.readLong(header, parcel);
                        continue;
                    }
                    if (c == '\u0004') {
                        lastFlag = Icons.readBoolean(header, parcel);
                        continue;
                    }
                    Icons.skipUnknownField(header, parcel);
                }
                Icons.ensureAtEnd(end, parcel);
                return new ParcelRecord(number, firstFlag, longValue, lastFlag);
            }
            case 1: {
                int header;
                int end = Icons.validateObjectHeader(parcel);
                ArrayList scopes = null;
                Account account = null;
                Bundle bundle = null;
                String thirdText = null;
                String secondText = null;
                String firstText = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                while (parcel.dataPosition() < end) {
                    header = parcel.readInt();
                    switch ((char)header) {
                        case '\u0001': {
                            scopes = Icons.createTypedList(parcel, header, Scope.CREATOR);
                            break;
                        }
                        case '\u0002': {
                            firstText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            firstFlag = Icons.readBoolean(header, parcel);
                            break;
                        }
                        case '\u0004': {
                            secondFlag = Icons.readBoolean(header, parcel);
                            break;
                        }
                        case '\u0005': {
                            account = (Account)Icons.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        }
                        case '\u0006': {
                            secondText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0007': {
                            thirdText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\b': {
                            thirdFlag = Icons.readBoolean(header, parcel);
                            break;
                        }
                        case '\t': {
                            bundle = Icons.createBundle(header, parcel);
                            break;
                        }
                        default: {
                            Icons.skipUnknownField(header, parcel);
                        }
                    }
                }
                Icons.ensureAtEnd(end, parcel);
                return new AuthorizationRequest(scopes, firstText, firstFlag, secondFlag, account, secondText, thirdText, thirdFlag, bundle);
            }
            case 2: {
                int end = Icons.validateObjectHeader(parcel);
                ArrayList strings = null;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                GoogleSignInAccount googleSignInAccount = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case '\u0001': {
                            firstText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0002': {
                            secondText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            thirdText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0004': {
                            strings = Icons.createStringList(header, parcel);
                            break;
                        }
                        case '\u0005': {
                            googleSignInAccount = (GoogleSignInAccount)Icons.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        }
                        case '\u0006': {
                            pendingIntent = (PendingIntent)Icons.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        }
                        default: {
                            Icons.skipUnknownField(header, parcel);
                        }
                    }
                }
                Icons.ensureAtEnd(end, parcel);
                return new SignInRequest(firstText, secondText, thirdText, strings, googleSignInAccount, pendingIntent);
            }
            case 3: {
                int end = Icons.validateObjectHeader(parcel);
                boolean firstFlag = false;
                boolean lastFlag = false;
                FlagRecord flagRecord = null;
                BlobRecord blobRecord = null;
                FlagHolder flagHolder = null;
                ConsentRecord consentRecord = null;
                String text = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case '\u0001': {
                            flagHolder = (FlagHolder)Icons.createParcelable(parcel, header, FlagHolder.CREATOR);
                            break;
                        }
                        case '\u0002': {
                            consentRecord = (ConsentRecord)Icons.createParcelable(parcel, header, ConsentRecord.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            text = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0004': {
                            firstFlag = Icons.readBoolean(header, parcel);
                            break;
                        }
                        case '\u0005': {
                            number = Icons.readInt(header, parcel);
                            break;
                        }
                        case '\u0006': {
                            blobRecord = (BlobRecord)Icons.createParcelable(parcel, header, BlobRecord.CREATOR);
                            break;
                        }
                        case '\u0007': {
                            flagRecord = (FlagRecord)Icons.createParcelable(parcel, header, FlagRecord.CREATOR);
                            break;
                        }
                        case '\b': {
                            lastFlag = Icons.readBoolean(header, parcel);
                            break;
                        }
                        default: {
                            Icons.skipUnknownField(header, parcel);
                        }
                    }
                }
                Icons.ensureAtEnd(end, parcel);
                return new CredentialRequest(flagHolder, consentRecord, text, firstFlag, number, blobRecord, flagRecord, lastFlag);
            }
            case 4: {
                int end = Icons.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header == '\u0001') {
                        pendingIntent = (PendingIntent)Icons.createParcelable(parcel, header, PendingIntent.CREATOR);
                        continue;
                    }
                    Icons.skipUnknownField(header, parcel);
                }
                Icons.ensureAtEnd(end, parcel);
                return new IntentHolder(pendingIntent);
            }
            case 5: {
                int end = Icons.validateObjectHeader(parcel);
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header == '\u0001') {
                        number = Icons.readInt(header, parcel);
                        continue;
                    }
                    Icons.skipUnknownField(header, parcel);
                }
                Icons.ensureAtEnd(end, parcel);
                return new CodeHolder(number);
            }
            case 6: {
                int end = Icons.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                int number = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case '\u0001': {
                            firstText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0002': {
                            secondText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            thirdText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0004': {
                            fourthText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0005': {
                            flag = Icons.readBoolean(header, parcel);
                            break;
                        }
                        case '\u0006': {
                            number = Icons.readInt(header, parcel);
                            break;
                        }
                        default: {
                            Icons.skipUnknownField(header, parcel);
                        }
                    }
                }
                Icons.ensureAtEnd(end, parcel);
                return new TokenRecord(flag, firstText, secondText, thirdText, number, fourthText);
            }
            case 7: {
                int end = Icons.validateObjectHeader(parcel);
                ArrayList strings = null;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case '\u0001': {
                            firstFlag = Icons.readBoolean(header, parcel);
                            break;
                        }
                        case '\u0002': {
                            firstText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            secondText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0004': {
                            secondFlag = Icons.readBoolean(header, parcel);
                            break;
                        }
                        case '\u0005': {
                            thirdText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0006': {
                            strings = Icons.createStringList(header, parcel);
                            break;
                        }
                        case '\u0007': {
                            thirdFlag = Icons.readBoolean(header, parcel);
                            break;
                        }
                        default: {
                            Icons.skipUnknownField(header, parcel);
                        }
                    }
                }
                Icons.ensureAtEnd(end, parcel);
                return new ConsentRecord(firstFlag, firstText, secondText, secondFlag, thirdText, strings, thirdFlag);
            }
            case 8: {
                int end = Icons.validateObjectHeader(parcel);
                String text = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char)header;
                    if (c == '\u0001') {
                        flag = Icons.readBoolean(header, parcel);
                        continue;
                    }
                    if (c == '\u0002') {
                        text = Icons.createString(header, parcel);
                        continue;
                    }
                    Icons.skipUnknownField(header, parcel);
                }
                Icons.ensureAtEnd(end, parcel);
                return new FlagRecord(flag, text);
            }
            case 9: {
                int end = Icons.validateObjectHeader(parcel);
                boolean flag = false;
                String text = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char)header;
                    if (c == '\u0001') {
                        flag = Icons.readBoolean(header, parcel);
                        continue;
                    }
                    if (c == '\u0002') {
                        bytes = Icons.createByteArray(header, parcel);
                        continue;
                    }
                    if (c == '\u0003') {
                        text = Icons.createString(header, parcel);
                        continue;
                    }
                    Icons.skipUnknownField(header, parcel);
                }
                Icons.ensureAtEnd(end, parcel);
                return new BlobRecord(flag, bytes, text);
            }
            case 10: {
                int end = Icons.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header == '\u0001') {
                        flag = Icons.readBoolean(header, parcel);
                        continue;
                    }
                    Icons.skipUnknownField(header, parcel);
                }
                Icons.ensureAtEnd(end, parcel);
                return new FlagHolder(flag);
            }
            case 11: {
                int end = Icons.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                ArrayList strings = null;
                String thirdText = null;
                int number = 0;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case '\u0001': {
                            pendingIntent = (PendingIntent)Icons.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        }
                        case '\u0002': {
                            firstText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            secondText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0004': {
                            strings = Icons.createStringList(header, parcel);
                            break;
                        }
                        case '\u0005': {
                            thirdText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0006': {
                            number = Icons.readInt(header, parcel);
                            break;
                        }
                        default: {
                            Icons.skipUnknownField(header, parcel);
                        }
                    }
                }
                Icons.ensureAtEnd(end, parcel);
                return new SaveAccountLinkingTokenRequest(pendingIntent, firstText, secondText, strings, thirdText, number);
            }
            case 12: {
                int end = Icons.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header == '\u0001') {
                        pendingIntent = (PendingIntent)Icons.createParcelable(parcel, header, PendingIntent.CREATOR);
                        continue;
                    }
                    Icons.skipUnknownField(header, parcel);
                }
                Icons.ensureAtEnd(end, parcel);
                return new PendingIntentHolder(pendingIntent);
            }
            case 13: {
                int end = Icons.validateObjectHeader(parcel);
                String text = null;
                NamePair namePair = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char)header;
                    if (c == '\u0001') {
                        namePair = (NamePair)Icons.createParcelable(parcel, header, NamePair.CREATOR);
                        continue;
                    }
                    if (c == '\u0002') {
                        text = Icons.createString(header, parcel);
                        continue;
                    }
                    if (c == '\u0003') {
                        number = Icons.readInt(header, parcel);
                        continue;
                    }
                    Icons.skipUnknownField(header, parcel);
                }
                Icons.ensureAtEnd(end, parcel);
                return new ReferenceRecord(namePair, text, number);
            }
            case 14: {
                int end = Icons.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header == '\u0001') {
                        pendingIntent = (PendingIntent)Icons.createParcelable(parcel, header, PendingIntent.CREATOR);
                        continue;
                    }
                    Icons.skipUnknownField(header, parcel);
                }
                Icons.ensureAtEnd(end, parcel);
                return new IntentOnly(pendingIntent);
            }
            case 15: {
                int end = Icons.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                Uri uri = null;
                String fifthText = null;
                String sixthText = null;
                String seventhText = null;
                ActiveFilterLambda activeFilterLambda = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case '\u0001': {
                            firstText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0002': {
                            secondText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            thirdText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0004': {
                            fourthText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0005': {
                            uri = (Uri)Icons.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        }
                        case '\u0006': {
                            fifthText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0007': {
                            sixthText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\b': {
                            seventhText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\t': {
                            activeFilterLambda = (ActiveFilterLambda)Icons.createParcelable(parcel, header, ActiveFilterLambda.CREATOR);
                            break;
                        }
                        default: {
                            Icons.skipUnknownField(header, parcel);
                        }
                    }
                }
                Icons.ensureAtEnd(end, parcel);
                return new AccountRecord(firstText, secondText, thirdText, fourthText, uri, fifthText, sixthText, seventhText, activeFilterLambda);
            }
            case 16: {
                int end = Icons.validateObjectHeader(parcel);
                String secondText = null;
                String firstText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char)header;
                    if (c == '\u0001') {
                        firstText = Icons.createString(header, parcel);
                        continue;
                    }
                    if (c == '\u0002') {
                        secondText = Icons.createString(header, parcel);
                        continue;
                    }
                    Icons.skipUnknownField(header, parcel);
                }
                Icons.ensureAtEnd(end, parcel);
                return new NamePair(firstText, secondText);
            }
            case 17: {
                String text = parcel.readString();
                try {
                    Identifier identifier = Identifier.fromString(text);
                    return identifier;
                }
                catch (FormatException formatException) {
                    CoroutineErrors.report(formatException);
                    return null;
                }
            }
            case 18: {
                int end = Icons.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header == '\u0001') {
                        flag = Icons.readBoolean(header, parcel);
                        continue;
                    }
                    Icons.skipUnknownField(header, parcel);
                }
                Icons.ensureAtEnd(end, parcel);
                return new ToggleValue(flag);
            }
            case 19: {
                int end = Icons.validateObjectHeader(parcel);
                long longValue = 0L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header == '\u0001') {
                        longValue = Icons.readLong(header, parcel);
                        continue;
                    }
                    Icons.skipUnknownField(header, parcel);
                }
                Icons.ensureAtEnd(end, parcel);
                return new EpochTime(longValue);
            }
            case 20: {
                int end = Icons.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header == '\u0001') {
                        flag = Icons.readBoolean(header, parcel);
                        continue;
                    }
                    Icons.skipUnknownField(header, parcel);
                }
                Icons.ensureAtEnd(end, parcel);
                return new FlagValue2(flag);
            }
            case 21: {
                int end = Icons.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header == '\u0001') {
                        flag = Icons.readBoolean(header, parcel);
                        continue;
                    }
                    Icons.skipUnknownField(header, parcel);
                }
                Icons.ensureAtEnd(end, parcel);
                return new ToggleFlag(flag);
            }
            case 22: {
                int end = Icons.validateObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header == '\u0001') {
                        text = Icons.createString(header, parcel);
                        continue;
                    }
                    Icons.skipUnknownField(header, parcel);
                }
                Icons.ensureAtEnd(end, parcel);
                return new TextValue(text);
            }
            case 23: {
                int header;
                int end = Icons.validateObjectHeader(parcel);
                byte[][] arrays = null;
                fields: while (parcel.dataPosition() < end) {
                    header = parcel.readInt();
                    fieldSwitch : switch ((char)header) {
                        case '\u0001': {
                            int size = Icons.readSize(header, parcel);
                            int start = parcel.dataPosition();
                            // an empty field carries no array at all
                            if (size == 0) {
                                arrays = null;
                                continue fields;
                            }
                            int count = parcel.readInt();
                            byte[][] readArrays = new byte[count][];
                            int index = 0;
                            do {
                                if (index >= count) {
                                    parcel.setDataPosition(start + size);
                                    arrays = readArrays;
                                    continue fields;
                                }
                                readArrays[index] = parcel.createByteArray();
                                ++index;
                            } while (true);
                        }
                        default: {
                            break fieldSwitch;
                        }
                    }
                    Icons.skipUnknownField(header, parcel);
                }
                Icons.ensureAtEnd(end, parcel);
                return new ByteArrayPairs(arrays);
            }
            case 24: {
                int end = Icons.validateObjectHeader(parcel);
                String text = null;
                ArrayList txtExportActions = null;
                Double doubleValue = null;
                ArrayList docExportLambdas = null;
                Registration registration = null;
                Integer integerValue = null;
                StringPair stringPair = null;
                DeviceProfile deviceProfile = null;
                ExportAction exportAction = null;
                Credentials credentials = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            Icons.skipUnknownField(header, parcel);
                            break;
                        }
                        case '\u000b': {
                            text = Icons.createString(header, parcel);
                            break;
                        }
                        case '\f': {
                            deviceProfile = (DeviceProfile)Icons.createParcelable(parcel, header, DeviceProfile.CREATOR);
                            break;
                        }
                        case '\n': {
                            stringPair = (StringPair)Icons.createParcelable(parcel, header, StringPair.CREATOR);
                            break;
                        }
                        case '\t': {
                            integerValue = Icons.readIntegerObject(header, parcel);
                            break;
                        }
                        case '\b': {
                            registration = (Registration)Icons.createParcelable(parcel, header, Registration.CREATOR);
                            break;
                        }
                        case '\u0007': {
                            docExportLambdas = Icons.createTypedList(parcel, header, DocExportLambda.CREATOR);
                            break;
                        }
                        case '\u0006': {
                            doubleValue = Icons.readDoubleObject(header, parcel);
                            break;
                        }
                        case '\u0005': {
                            txtExportActions = Icons.createTypedList(parcel, header, TxtExportAction.CREATOR);
                            break;
                        }
                        case '\u0004': {
                            bytes = Icons.createByteArray(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            credentials = (Credentials)Icons.createParcelable(parcel, header, Credentials.CREATOR);
                            break;
                        }
                        case '\u0002': {
                            exportAction = (ExportAction)Icons.createParcelable(parcel, header, ExportAction.CREATOR);
                        }
                    }
                }
                Icons.ensureAtEnd(end, parcel);
                return new Link(exportAction, credentials, bytes, txtExportActions, doubleValue, docExportLambdas, registration, integerValue, stringPair, text, deviceProfile);
            }
            case 25: {
                int end = Icons.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                byte[] bytes = null;
                CredentialSet credentialSet = null;
                KeyBundle keyBundle = null;
                RangeRecord rangeRecord = null;
                QuadRecord quadRecord = null;
                String thirdText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case '\u0001': {
                            firstText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0002': {
                            secondText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            bytes = Icons.createByteArray(header, parcel);
                            break;
                        }
                        case '\u0004': {
                            credentialSet = (CredentialSet)Icons.createParcelable(parcel, header, CredentialSet.CREATOR);
                            break;
                        }
                        case '\u0005': {
                            keyBundle = (KeyBundle)Icons.createParcelable(parcel, header, KeyBundle.CREATOR);
                            break;
                        }
                        case '\u0006': {
                            rangeRecord = (RangeRecord)Icons.createParcelable(parcel, header, RangeRecord.CREATOR);
                            break;
                        }
                        case '\u0007': {
                            quadRecord = (QuadRecord)Icons.createParcelable(parcel, header, QuadRecord.CREATOR);
                            break;
                        }
                        case '\b': {
                            thirdText = Icons.createString(header, parcel);
                            break;
                        }
                        default: {
                            Icons.skipUnknownField(header, parcel);
                        }
                    }
                }
                Icons.ensureAtEnd(end, parcel);
                return new ActiveFilterLambda(firstText, secondText, bytes, credentialSet, keyBundle, rangeRecord, quadRecord, thirdText);
            }
            case 26: {
                int end = Icons.validateObjectHeader(parcel);
                String text = null;
                byte[] bytes = null;
                ArrayList transports = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char)header;
                    if (c == '\u0002') {
                        text = Icons.createString(header, parcel);
                        continue;
                    }
                    if (c == '\u0003') {
                        bytes = Icons.createByteArray(header, parcel);
                        continue;
                    }
                    if (c == '\u0004') {
                        transports = Icons.createTypedList(parcel, header, Transport.CREATOR);
                        continue;
                    }
                    Icons.skipUnknownField(header, parcel);
                }
                Icons.ensureAtEnd(end, parcel);
                return new DocExportLambda(text, bytes, transports);
            }
            case 27: {
                int end = Icons.validateObjectHeader(parcel);
                String text = null;
                Integer integerValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char)header;
                    if (c == '\u0002') {
                        text = Icons.createString(header, parcel);
                        continue;
                    }
                    if (c == '\u0003') {
                        integerValue = Icons.readIntegerObject(header, parcel);
                        continue;
                    }
                    Icons.skipUnknownField(header, parcel);
                }
                Icons.ensureAtEnd(end, parcel);
                return new TxtExportAction(text, integerValue);
            }
            case 28: {
                int end = Icons.validateObjectHeader(parcel);
                String firstText = null;
                Double doubleValue = null;
                ArrayList docExportLambdas = null;
                Integer integerValue = null;
                StringPair stringPair = null;
                String secondText = null;
                DeviceProfile deviceProfile = null;
                Long longValue = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            Icons.skipUnknownField(header, parcel);
                            break;
                        }
                        case '\n': {
                            longValue = Icons.readLongObject(header, parcel);
                            break;
                        }
                        case '\t': {
                            deviceProfile = (DeviceProfile)Icons.createParcelable(parcel, header, DeviceProfile.CREATOR);
                            break;
                        }
                        case '\b': {
                            secondText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0007': {
                            stringPair = (StringPair)Icons.createParcelable(parcel, header, StringPair.CREATOR);
                            break;
                        }
                        case '\u0006': {
                            integerValue = Icons.readIntegerObject(header, parcel);
                            break;
                        }
                        case '\u0005': {
                            docExportLambdas = Icons.createTypedList(parcel, header, DocExportLambda.CREATOR);
                            break;
                        }
                        case '\u0004': {
                            firstText = Icons.createString(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            doubleValue = Icons.readDoubleObject(header, parcel);
                            break;
                        }
                        case '\u0002': {
                            bytes = Icons.createByteArray(header, parcel);
                        }
                    }
                }
                Icons.ensureAtEnd(end, parcel);
                return new Attribute(bytes, doubleValue, firstText, docExportLambdas, integerValue, stringPair, secondText, deviceProfile, longValue);
            }
        }
        int end = Icons.validateObjectHeader(parcel);
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char)header;
            if (c == '\u0002') {
                firstText = Icons.createString(header, parcel);
                continue;
            }
            if (c == '\u0003') {
                secondText = Icons.createString(header, parcel);
                continue;
            }
            if (c == '\u0004') {
                thirdText = Icons.createString(header, parcel);
                continue;
            }
            Icons.skipUnknownField(header, parcel);
        }
        Icons.ensureAtEnd(end, parcel);
        return new ExportAction(firstText, secondText, thirdText);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            default: {
                return new ExportAction[size];
            }
            case 0: {
                return new ParcelRecord[size];
            }
            case 1: {
                return new AuthorizationRequest[size];
            }
            case 2: {
                return new SignInRequest[size];
            }
            case 3: {
                return new CredentialRequest[size];
            }
            case 4: {
                return new IntentHolder[size];
            }
            case 5: {
                return new CodeHolder[size];
            }
            case 6: {
                return new TokenRecord[size];
            }
            case 7: {
                return new ConsentRecord[size];
            }
            case 8: {
                return new FlagRecord[size];
            }
            case 9: {
                return new BlobRecord[size];
            }
            case 10: {
                return new FlagHolder[size];
            }
            case 11: {
                return new SaveAccountLinkingTokenRequest[size];
            }
            case 12: {
                return new PendingIntentHolder[size];
            }
            case 13: {
                return new ReferenceRecord[size];
            }
            case 14: {
                return new IntentOnly[size];
            }
            case 15: {
                return new AccountRecord[size];
            }
            case 16: {
                return new NamePair[size];
            }
            case 17: {
                return new Identifier[size];
            }
            case 18: {
                return new ToggleValue[size];
            }
            case 19: {
                return new EpochTime[size];
            }
            case 20: {
                return new FlagValue2[size];
            }
            case 21: {
                return new ToggleFlag[size];
            }
            case 22: {
                return new TextValue[size];
            }
            case 23: {
                return new ByteArrayPairs[size];
            }
            case 24: {
                return new Link[size];
            }
            case 25: {
                return new ActiveFilterLambda[size];
            }
            case 26: {
                return new DocExportLambda[size];
            }
            case 27: {
                return new TxtExportAction[size];
            }
            case 28: 
        }
        return new Attribute[size];
    }
}
