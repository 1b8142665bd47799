#!/usr/bin/env python3
"""left-out.py README PATH...        take files (or whole folders: a prefix ending in /) out of the
                                     README's left-out list, i.e. INTO the build
   left-out.py README --back PATH...  put files back on the left-out list (out of the build)
PATHs are relative to src/main/java. Prints what it changed."""
import sys,re,os
readme=sys.argv[1]; args=sys.argv[2:]
back='--back' in args
args=[a for a in args if a!='--back']
text=open(readme).read()
START='<!-- left-out: start -->'; END='<!-- left-out: end -->'
a=text.index(START)+len(START); b=text.index(END)
body=text[a:b]
# parse groups
groups={}; order=[]; cur=None
for l in body.split('\n'):
    m=re.match(r'^### `([^`]+)/`(.*)$',l)
    if m:
        cur=m.group(1); groups.setdefault(cur,{'reason':m.group(2),'paths':[]}); order.append(cur) if cur not in order else None; continue
    m=re.match(r'^- `([^`]+)`',l)
    if m and cur is not None: groups[cur]['paths'].append(m.group(1))
n=0
if back:
    for p in args:
        d=os.path.dirname(p)
        if d not in groups: groups[d]={'reason':': waits for the missing classes it uses','paths':[]}; order.append(d)
        if p not in groups[d]['paths']: groups[d]['paths'].append(p); n+=1
else:
    for d in groups:
        keep=[]
        for p in groups[d]['paths']:
            if any(p==x or (x.endswith('/') and p.startswith(x)) for x in args): n+=1
            else: keep.append(p)
        groups[d]['paths']=keep
out=['','']
for d in sorted(order):
    g=groups[d]
    if not g['paths']: continue
    out.append('### `%s/`%s'%(d,g['reason']))
    out += ['- `%s`'%p for p in sorted(g['paths'])]
    out.append('')
text=text[:a]+'\n'.join(out)[1:]+text[b:]
open(readme,'w').write(text)
print(('put back' if back else 'included'), n)
